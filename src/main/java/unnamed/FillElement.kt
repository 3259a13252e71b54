package unnamed

import androidx.compose.ui.Modifier

/** The type of Modifier.fillMaxWidth() (foundation-layout's FillElement, not public). */
class FillElement(override val modifier: Modifier) : UiModifier, Modifier by modifier {
	override fun then(other: Modifier): Modifier = modifier.then(UiModifier.library(other))
}
