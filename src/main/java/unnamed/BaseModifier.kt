package unnamed

import androidx.compose.ui.Modifier

/** The empty Modifier (Modifier.Companion). */
object BaseModifier : Modifier by Modifier
