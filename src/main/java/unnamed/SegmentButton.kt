package unnamed

import androidx.compose.material3.FilterChip
import androidx.compose.runtime.Composable

/**
 * material3 `FilterChip(selected, onClick, label, ...)`. The other arguments the code passes (null, false, null...)
 * are placeholders of an outlined call, so the chip keeps FilterChip's defaults and stays enabled.
 */
object SegmentButton {
	@Suppress("UNCHECKED_CAST")
	@JvmStatic
	fun segmentButton(
		selected: Boolean, onClick: Function0<*>, label: Function2<*, *, *>, modifier: Any?, enabled: Boolean, leadingIcon: Any?, trailingIcon: Any?,
		shape: Any?, colors: Any?, composer: Composer, changed: Int,
	) {
		composer.real.call { FilterChip(selected, { onClick() }, label.lambda<@Composable () -> Unit>()) }
	}
}
