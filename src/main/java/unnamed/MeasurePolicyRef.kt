package unnamed

import androidx.compose.ui.layout.MeasurePolicy

/** A Box's MeasurePolicy as CoverAndSettingsContent types it. */
class MeasurePolicyRef(@JvmField val policy: MeasurePolicy) : Unwrappable {
	override fun unwrap(): Any? = policy
}
