package unnamed

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Equality, list and border helpers. */
object NullSafeObjects {
	@JvmStatic
	fun equal(a: Any?, b: Any?): Boolean = a == b

	@JvmStatic
	fun areEqual(a: Any?, b: Any?): Boolean = a == b

	@JvmStatic
	fun <T> listOf(element: T): List<T> = kotlin.collections.listOf(element)

	@JvmStatic
	fun listOf(elements: Array<Any?>): List<*> = elements.toList()

	/** The filled list, read-only from here on. */
	@JvmStatic
	fun copyToList(list: GrowableList): List<Any?> = list

	/** `modifier.border(width, color, shape)`: the ring around a selected swatch. */
	@JvmStatic
	fun shadow(modifier: Modifier, width: Float, color: Long, shape: Shape): UiModifier =
		UiModifier.of(UiModifier.library(modifier).border(width.dp, Color(color.toULong()), shape))
}
