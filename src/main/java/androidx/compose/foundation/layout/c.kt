package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import unnamed.FillElement
import unnamed.UiModifier

/** Size modifiers of foundation-layout (Size.kt) under the names the decompiled code calls them. */
@Suppress("ClassName")
object c {
	/** `Modifier.fillMaxWidth()`. */
	@JvmField
	val a = FillElement(Modifier.fillMaxWidth())

	/** `Modifier.fillMaxSize()`. */
	@JvmField
	val b: UiModifier = UiModifier.of(Modifier.fillMaxSize())

	/** `Modifier.width(width)`. */
	@JvmStatic
	fun l(width: Float): UiModifier = UiModifier.of(Modifier.width(width.dp))

	/** `modifier.size(size)`. */
	@JvmStatic
	fun h(modifier: Modifier, size: Float): UiModifier = UiModifier.of(UiModifier.library(modifier).size(size.dp))

	/** `modifier.defaultMinSize(minHeight = minHeight)`; mask bit 0 defaults the minimum width (unspecified). */
	@JvmStatic
	fun b(modifier: Modifier, minHeight: Float, mask: Int): UiModifier =
		UiModifier.of(UiModifier.library(modifier).defaultMinSize(minWidth = Dp.Unspecified, minHeight = minHeight.dp))

	/** `modifier.defaultMinSize(minWidth, minHeight)`. */
	@JvmStatic
	fun a(modifier: Modifier, minWidth: Float, minHeight: Float): UiModifier =
		UiModifier.of(UiModifier.library(modifier).defaultMinSize(minWidth.dp, minHeight.dp))

	/** `modifier.heightIn(minHeight, maxHeight)`; mask bit 0 defaults the minimum height (unspecified). */
	@JvmStatic
	fun e(modifier: Modifier, minHeight: Float, maxHeight: Float, mask: Int): UiModifier =
		UiModifier.of(UiModifier.library(modifier).heightIn(if (mask and 1 != 0) Dp.Unspecified else minHeight.dp, maxHeight.dp))
}
