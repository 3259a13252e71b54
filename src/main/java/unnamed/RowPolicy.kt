package unnamed

import androidx.compose.ui.layout.MeasurePolicy

/** A Row's MeasurePolicy as CoverAndSettingsContent types it. */
class RowPolicy(@JvmField val policy: MeasurePolicy) : Unwrappable {
	override fun unwrap(): Any? = policy
}
