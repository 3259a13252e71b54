package unnamed

import androidx.compose.ui.Modifier

/** A Modifier as the code types it: the library's [modifier] under the code's name. */
open class UiModifier(@JvmField val modifier: Modifier) : Modifier by modifier {
	override fun equals(other: Any?) = other is UiModifier && other.modifier == modifier

	override fun hashCode() = modifier.hashCode()

	override fun toString() = modifier.toString()
}
