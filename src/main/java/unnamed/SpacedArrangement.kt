package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/**
 * Arrangement.SpacedAligned as Arrangement.spacedBy([space] dp) builds it: mirrored right to left, the
 * children packed at the start (LayoutLambda.HORIZONTAL_ALIGN). The code builds no other form.
 */
class SpacedArrangement(space: Float, rtlMirror: Boolean, alignment: Function2<*, *, *>?) {
	@JvmField
	val arrangement: Arrangement.HorizontalOrVertical

	init {
		require(rtlMirror && alignment === LayoutLambda.HORIZONTAL_ALIGN) { "Only spacedBy(space) is supported" }
		arrangement = Arrangement.spacedBy(space.dp)
	}
}
