package unnamed

import androidx.compose.ui.text.TextStyle

/** A TextStyle as MixedUtils types it. */
open class TextStyleData(@JvmField val style: TextStyle) : Unwrappable {
	override fun unwrap(): Any? = style
}
