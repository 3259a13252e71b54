package unnamed

import androidx.compose.ui.graphics.Color

/** Fixed colours: the paper white behind the cover preview, the black that icon paths are filled with. */
object ColorValues {
	@JvmField
	val ICON_FILL: Long = Color.Black.value.toLong()

	@JvmField
	val BACKGROUND: Long = Color.White.value.toLong()
}
