package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource

/** `MutableInteractionSource()`. */
class InteractionSource : MutableInteractionSource by MutableInteractionSource()
