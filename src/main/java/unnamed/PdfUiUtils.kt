package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** `BorderStroke(width, color)` as MixedUtils calls it (PdfUiUtils.createSolidBrush in PdfUiUtils.java). */
object PdfUiUtils {
	@JvmStatic
	fun borderStroke(width: Float, color: Long): Brush = Brush(BorderStroke(width.dp, Color(color.toULong())))
}
