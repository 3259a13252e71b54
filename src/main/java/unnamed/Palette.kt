package unnamed

import androidx.compose.material3.ColorScheme

/** The theme's material3 ColorScheme with the colours the code reads, as packed Color values. */
class Palette(colors: ColorScheme) {
	@JvmField
	val primary = colors.primary.value.toLong()

	@JvmField
	val outline = colors.outline.value.toLong()

	/** Hint text: onSurfaceVariant. */
	@JvmField
	val hintColor = colors.onSurfaceVariant.value.toLong()
}
