package unnamed

import androidx.compose.ui.layout.MeasurePolicy

/** The MeasurePolicy of a Row as the code types it: the library's [policy] under the code's name. */
class RowPolicy(@JvmField val policy: MeasurePolicy) : MeasurePolicy by policy, Unwrappable {
	override fun unwrap(): Any? = policy

	override fun equals(other: Any?) = other is RowPolicy && other.policy == policy

	override fun hashCode() = policy.hashCode()
}
