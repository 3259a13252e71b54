package unnamed

import androidx.compose.ui.Modifier

/** `Modifier` (the empty modifier) as CoverAndSettingsContent types it. */
object BaseModifier : UiModifier, Modifier by Modifier {
	override val modifier: Modifier get() = Modifier

	override fun then(other: Modifier): Modifier = UiModifier.library(other)
}
