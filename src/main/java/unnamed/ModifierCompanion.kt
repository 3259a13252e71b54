package unnamed

import androidx.compose.ui.Modifier

/** `Modifier` (the companion, the empty modifier) as MixedUtils types it. */
class ModifierCompanion private constructor() : UiModifier, Modifier by Modifier {
	override val modifier: Modifier get() = Modifier

	override fun then(other: Modifier): Modifier = UiModifier.library(other)

	companion object {
		@JvmField
		val instance = ModifierCompanion()
	}
}
