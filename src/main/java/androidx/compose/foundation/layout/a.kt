package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import unnamed.UiModifier

/** Padding, intrinsic size and aspect ratio modifiers of foundation-layout under the names the code calls them. */
@Suppress("ClassName")
object a {
	/** `modifier.padding(all)`. */
	@JvmStatic
	fun i(modifier: Modifier, all: Float): UiModifier = UiModifier.of(UiModifier.library(modifier).padding(all.dp))

	/** `modifier.padding(paddingValues)`. */
	@JvmStatic
	fun h(modifier: Modifier, padding: PaddingValues): UiModifier = UiModifier.of(UiModifier.library(modifier).padding(padding))

	/** `modifier.width(IntrinsicSize)`: 1 is Min, 2 Max. */
	@JvmStatic
	fun n(modifier: Modifier, intrinsicSize: Int): UiModifier =
		UiModifier.of(UiModifier.library(modifier).width(if (intrinsicSize == 2) IntrinsicSize.Max else IntrinsicSize.Min))

	/** `modifier.padding(horizontal, vertical)`; mask bit 0 defaults horizontal, bit 1 vertical (0). */
	@JvmStatic
	fun k(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): UiModifier = UiModifier.of(
		UiModifier.library(modifier).padding(
			horizontal = if (mask and 1 != 0) 0.dp else horizontal.dp,
			vertical = if (mask and 2 != 0) 0.dp else vertical.dp,
		),
	)

	/** `modifier.aspectRatio(ratio, matchHeightConstraintsFirst)`. */
	@JvmStatic
	fun d(modifier: Modifier, ratio: Float, matchHeightConstraintsFirst: Boolean): UiModifier =
		UiModifier.of(UiModifier.library(modifier).aspectRatio(ratio, matchHeightConstraintsFirst))

	/** `modifier.padding(start, top, end, bottom)`; mask bits 0 to 3 default each side (0). */
	@JvmStatic
	fun m(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): UiModifier = UiModifier.of(
		UiModifier.library(modifier).padding(
			if (mask and 1 != 0) 0.dp else start.dp,
			if (mask and 2 != 0) 0.dp else top.dp,
			if (mask and 4 != 0) 0.dp else end.dp,
			if (mask and 8 != 0) 0.dp else bottom.dp,
		),
	)
}
