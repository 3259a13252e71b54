/*
 * Draws a segmented button's inside in one of two ways by kind. Kind 2 defers to
 * MixedUtils.ToolbarRow, and any other kind lays out the icon and label itself in a two-slot
 * Layout.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.dp
import kotlin.math.max

/**
 * The inside of a segmented button. Kind 2: `{ ToolbarRow(icon, label) }` (SegmentedButtonContent). Kind 3: the
 * icon and the label side by side, 8 dp apart when the icon shows, centred vertically.
 */
class TextLambda(private val icon: Function2<*, *, *>?, private val label: ComposableLambda, private val kind: Int) : Function2<Any?, Any?, Any?> {
	@Suppress("UNCHECKED_CAST")
	override fun invoke(composer: Any?, changed: Any?): Any? {
		val code = Composer.of(composer)
		if (kind == 2) {
			MixedUtils.ToolbarRow(icon, label, code, 0)
			return Unit
		}
		// A missing icon becomes an empty composable so the layout always gets two slots. That
		// slot measures nothing, which leaves the icon width at 0 and no gap.
		val iconContent = (icon ?: EMPTY).lambda<@Composable () -> Unit>()
		val labelContent = label.lambda<@Composable () -> Unit>()
		code.real.call {
			// Children are measured with their minimums dropped, so each takes its own size rather
			// than the button's minimum.
			Layout(contents = listOf(iconContent, labelContent)) { (iconMeasurables, labelMeasurables), constraints ->
				val loose = constraints.copy(minWidth = 0, minHeight = 0)
				val iconPlaceables = iconMeasurables.map { it.measure(loose) }
				val iconWidth = iconPlaceables.maxOfOrNull { it.width } ?: 0
				// The gap appears only when some icon has width. For example, with a 24 px icon, a
				// 60 px label and a 16 px gap at density 2, the width is 100.
				val gap = if (iconWidth > 0) 8.dp.roundToPx() else 0
				val labelPlaceables = labelMeasurables.map { it.measure(loose) }
				val labelWidth = labelPlaceables.maxOfOrNull { it.width } ?: 0
				// Height is the taller of the two groups, and each child is centred with (height -
				// childHeight) / 2, rounding down.
				val height = max(iconPlaceables.maxOfOrNull { it.height } ?: 0, labelPlaceables.maxOfOrNull { it.height } ?: 0)
				layout(iconWidth + gap + labelWidth, height) {
					iconPlaceables.forEach { it.place(0, (height - it.height) / 2) }
					labelPlaceables.forEach { it.place(iconWidth + gap, (height - it.height) / 2) }
				}
			}
		}
		return Unit
	}

	private companion object {
		val EMPTY: @Composable () -> Unit = {}
	}
}
