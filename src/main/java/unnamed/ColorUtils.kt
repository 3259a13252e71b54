package unnamed

import androidx.compose.ui.graphics.Color

/** Colour helpers on packed Color values. */
object ColorUtils {
	@JvmField
	val black: Long = Color.Black.value.toLong()

	/** `color.copy(alpha = alpha)`. */
	@JvmStatic
	fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
