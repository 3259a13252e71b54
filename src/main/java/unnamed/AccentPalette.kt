package unnamed

import androidx.compose.ui.graphics.Color

/** The swatch colour of an accent colour and the colour of the check mark drawn on it. */
class AccentPalette(swatch: Color, check: Color) {
	@JvmField
	val swatchColor: Long = swatch.value.toLong()

	@JvmField
	val checkColor: Long = check.value.toLong()

	/** The swatch colour as a Color (the primary colour of the theme with this accent). */
	val swatch: Color get() = Color(swatchColor.toULong())

	/** The check colour as a Color (the colour on top of the primary colour). */
	val check: Color get() = Color(checkColor.toULong())
}
