/*
 * Turns a packed color Long into a SolidColor brush.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/** `SolidColor(color)`. */
class SolidBrush(color: Long) {
	/**
	 * toULong keeps the bits unchanged.
	 */
	@JvmField
	val brush = SolidColor(Color(color.toULong()))
}
