package unnamed

import androidx.compose.ui.text.TextStyle

/** A TextStyle as the code types it: the library's [style] under the code's name. */
class TextStyleValue(@JvmField val style: TextStyle) {
	override fun equals(other: Any?) = other is TextStyleValue && other.style == style

	override fun hashCode() = style.hashCode()
}
