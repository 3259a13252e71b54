package unnamed

import androidx.compose.animation.core.Easing

/** animation-core's Easing. */
interface sl0 : Easing
