package unnamed

import androidx.compose.ui.Modifier

/** A Modifier as the adapters hand it to the decompiled code (which types it UiModifier or Modifier). */
interface UiModifier : sq1, Unwrappable {
	/** The library's modifier. */
	val modifier: Modifier

	override fun unwrap(): Any? = modifier

	companion object {
		@JvmStatic
		fun of(modifier: Modifier): UiModifier = modifier as? UiModifier ?: ModifierValue(modifier)

		/** The library's modifier behind an adapter or plain modifier. */
		@JvmStatic
		fun library(modifier: Modifier?): Modifier = when (modifier) {
			null -> Modifier
			is UiModifier -> modifier.modifier
			else -> modifier
		}
	}
}

/** A library modifier under the UiModifier type. */
class ModifierValue(override val modifier: Modifier) : UiModifier, Modifier by modifier {
	override fun then(other: Modifier): Modifier = modifier.then(UiModifier.library(other))

	override fun equals(other: Any?): Boolean = other is ModifierValue && other.modifier == modifier

	override fun hashCode(): Int = modifier.hashCode()
}
