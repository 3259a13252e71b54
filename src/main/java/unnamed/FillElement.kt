package unnamed

import androidx.compose.ui.Modifier

/** The type of Modifier.fillMaxWidth() (foundation-layout's FillElement, not public). */
class FillElement(modifier: Modifier) : UiModifier(modifier)
