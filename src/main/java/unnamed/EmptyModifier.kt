package unnamed

import androidx.compose.ui.Modifier

/** The empty Modifier (Modifier.Companion) as the code types it. */
class EmptyModifier private constructor() : UiModifier, Modifier by Modifier {
	override val modifier: Modifier get() = Modifier

	override fun then(other: Modifier): Modifier = UiModifier.library(other)

	companion object {
		@JvmField
		val INSTANCE = EmptyModifier()
	}
}
