package unnamed

import androidx.compose.ui.layout.MeasurePolicy

/** A MeasurePolicy (a Box's, a Row's or a Column's) as the code types it. */
class MeasurePolicyRef(@JvmField val policy: MeasurePolicy) : Unwrappable {
	override fun unwrap(): Any? = policy
}
