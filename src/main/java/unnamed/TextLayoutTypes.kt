package unnamed

import androidx.compose.ui.unit.Constraints

/** ui-unit's Constraints on packed values: b compares two, l prints one. */
object PackedConstraints {
	@JvmStatic
	fun b(first: Long, second: Long): Boolean = Constraints(first) == Constraints(second)

	@JvmStatic
	fun l(constraints: Long): String = Constraints(constraints).toString()
}
