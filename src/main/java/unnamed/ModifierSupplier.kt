package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * The measure block of a segmented button's `interactionZIndex`: the button is drawn above its neighbours while
 * it is pressed or focused, and a selected one above unselected ones, so the shared borders show the right colour.
 */
class ModifierSupplier(private val kind: Int, private val interactionCount: IndicatorState, private val checked: Boolean) :
	Function3<MeasureScope, Measurable, Constraints, MeasureResult> {
	override fun invoke(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
		val placeable = measurable.measure(constraints)
		return scope.layout(placeable.width, placeable.height) {
			val zIndex = interactionCount.intValue + if (checked) 5f else 0f
			placeable.place(0, 0, zIndex)
		}
	}
}
