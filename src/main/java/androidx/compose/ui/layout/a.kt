/*
 * Adapts an untyped three-argument measure function to Modifier.layout. The layout block passes
 * its MeasureScope receiver, the measurable and the constraints, and the result is wrapped as a
 * UiModifier.
 */
package androidx.compose.ui.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Constraints
import unnamed.UiModifier

/** `Modifier.layout(measure)` under the name the code calls it. */
@Suppress("ClassName")
object a {
	@Suppress("UNCHECKED_CAST")
	@JvmStatic
	fun b(modifier: Modifier, measure: Function3<*, *, *, *>): UiModifier {
		val block = measure as Function3<MeasureScope, Measurable, Constraints, MeasureResult>
		return UiModifier.of(UiModifier.library(modifier).layout { measurable, constraints -> block(this, measurable, constraints) })
	}
}
