package unnamed

import androidx.compose.ui.graphics.Color

/** ui-graphics' Color statics on packed colours: c compares two. */
object fx {
	@JvmField
	val h: Int = 0

	@JvmStatic
	fun c(first: Long, second: Long): Boolean = Color(first.toULong()) == Color(second.toULong())
}
