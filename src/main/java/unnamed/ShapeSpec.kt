/*
 * Places children a fixed gap apart, then moves the whole block by the alignment's offset when
 * free room remains.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * `Arrangement.SpacedAligned(space, rtlMirror, alignment)`, what `Arrangement.spacedBy` builds: children [space] dp
 * apart, the block placed in any extra room by [alignment] `(extra, layoutDirection) -> offset`.
 */
open class ShapeSpec(private val space: Float, private val rtlMirror: Boolean, private val alignment: Function2<*, *, *>?) :
	Arrangement.HorizontalOrVertical {
	private val spaced = Arrangement.spacedBy(space.dp)

	override val spacing: Dp get() = space.dp

	override fun Density.arrange(totalSize: Int, sizes: IntArray, layoutDirection: LayoutDirection, outPositions: IntArray) {
		// True only for an RTL layout with rtlMirror set; the block then shifts the other way.
		val mirrored = rtlMirror && layoutDirection == LayoutDirection.Rtl
		// Without rtlMirror the gaps are laid out left to right even in an RTL layout.
		with(spaced) { arrange(totalSize, sizes, if (rtlMirror) layoutDirection else LayoutDirection.Ltr, outPositions) }
		shift(totalSize, sizes, outPositions, if (mirrored) LayoutDirection.Rtl else LayoutDirection.Ltr, mirrored)
	}

	override fun Density.arrange(totalSize: Int, sizes: IntArray, outPositions: IntArray) {
		with(spaced) { arrange(totalSize, sizes, outPositions) }
		shift(totalSize, sizes, outPositions, LayoutDirection.Ltr, false)
	}

	@Suppress("UNCHECKED_CAST")
	private fun Density.shift(totalSize: Int, sizes: IntArray, outPositions: IntArray, layoutDirection: LayoutDirection, mirrored: Boolean) {
		// With no alignment or no children, spacedBy's positions stand.
		if (alignment == null || sizes.isEmpty()) return
		// Example: sizes 10 and 20 with an 8 px gap take 10 + 20 + 8 = 38; in a total of 100 the
		// alignment gets 62 of extra room.
		val consumed = sizes.sum() + (space.dp.roundToPx().coerceAtLeast(0)) * (sizes.size - 1)
		// If nothing is left over, no shift is made.
		if (consumed >= totalSize) return
		val offset = (alignment as Function2<Int, LayoutDirection, Int>).invoke(totalSize - consumed, layoutDirection)
		// Every position moves by the same amount, so the gaps are kept.
		for (i in outPositions.indices) outPositions[i] += if (mirrored) -offset else offset
	}

	override fun toString(): String = "Arrangement#spacedAligned($space)"
}
