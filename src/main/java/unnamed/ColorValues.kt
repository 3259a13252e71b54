package unnamed

import androidx.compose.ui.graphics.Color

/** Fixed colours: the paper white behind the cover preview. */
object ColorValues {
	@JvmField
	val BACKGROUND: Long = Color.White.value.toLong()
}
