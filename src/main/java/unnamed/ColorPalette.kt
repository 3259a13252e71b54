package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/** The theme's ColorScheme as the code reads it: the cover preview's border and the colours of a history row. */
class ColorPalette(scheme: ColorScheme) {
	@JvmField
	val borderColor = scheme.outlineVariant.packed()

	@JvmField
	val mutedText = scheme.onSurfaceVariant.packed()

	@JvmField
	val cardBackground = scheme.surfaceContainer.packed()

	@JvmField
	val primary = scheme.primary.packed()

	@JvmField
	val iconBackground = scheme.primaryContainer.packed()

	@JvmField
	val iconTint = scheme.onPrimaryContainer.packed()

	private fun Color.packed() = value.toLong()

	companion object {
		/** The editor's swatch colours. */
		@JvmField
		val colors = markerColors
	}
}
