package unnamed

import androidx.compose.ui.layout.MeasurePolicy

/** A Column's MeasurePolicy as CoverAndSettingsContent types it. */
class ColumnPolicy(@JvmField val policy: MeasurePolicy) : Unwrappable {
	override fun unwrap(): Any? = policy
}
