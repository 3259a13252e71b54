/*
 * Gives Java callers static access to three Kotlin library calls: structural equality, listOf over
 * an array, and Modifier.border with a width in dp, a colour as Compose's packed Color value and a
 * shape.
 */
package unnamed

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Library helpers under one name: equality, listOf and Modifier.border. */
object CoreUtils {
	/**
	 * Kotlin == makes two nulls equal; otherwise first.equals(second) decides.
	 */
	@JvmStatic
	fun equalsObj(first: Any?, second: Any?) = first == second

	/**
	 * The spread copies the array, so later writes to elements don't reach the list.
	 */
	@JvmStatic
	fun listOf(elements: Array<out Any?>): List<Any?> = kotlin.collections.listOf(*elements)

	/** Modifier.border([width] dp, Color([color]), [shape]). */
	@JvmStatic
	fun border(modifier: Modifier, width: Float, color: Long, shape: Shape): UiModifier =
		UiModifier.of(modifier.border(width.dp, Color(color.toULong()), shape))
}
