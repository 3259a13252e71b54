/*
 * Reads one bound out of a Constraints value packed into a Long by rewrapping it in the library's
 * Constraints class.
 */
package unnamed

import androidx.compose.ui.unit.Constraints

/** The bounds of a packed Constraints value. */
object ConstraintsUtils {
	@JvmStatic
	fun minWidth(constraints: Long) = Constraints(constraints).minWidth

	@JvmStatic
	fun maxWidth(constraints: Long) = Constraints(constraints).maxWidth

	@JvmStatic
	fun minHeight(constraints: Long) = Constraints(constraints).minHeight

	@JvmStatic
	fun maxHeight(constraints: Long) = Constraints(constraints).maxHeight
}
