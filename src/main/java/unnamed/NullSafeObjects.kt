package unnamed

import android.graphics.Paint
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import kotlin.math.ceil

/** Equality, list and border helpers. */
object NullSafeObjects {
	@JvmStatic
	fun equal(a: Any?, b: Any?): Boolean = a == b

	@JvmStatic
	fun areEqual(a: Any?, b: Any?): Boolean = a == b

	@JvmStatic
	fun <T> listOf(element: T): List<T> = kotlin.collections.listOf(element)

	@JvmStatic
	fun listOf(elements: Array<Any?>): List<*> = elements.toList()

	/** The filled list, read-only from here on. */
	@JvmStatic
	fun copyToList(list: GrowableList): List<Any?> = list

	/** `modifier.border(width, color, shape)`: the ring around a selected swatch. */
	@JvmStatic
	fun shadow(modifier: Modifier, width: Float, color: Long, shape: Shape): UiModifier =
		UiModifier.of(UiModifier.library(modifier).border(width.dp, Color(color.toULong()), shape))

	@JvmStatic
	fun throwIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")

	/**
	 * The text of a box as a StaticLayout: [sizePx] pixels high in colour [argb], bold when asked, as wide as its
	 * longest line.
	 */
	@JvmStatic
	fun buildLayout(text: String, sizePx: Float, argb: Int, bold: Boolean): Layout {
		val paint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
			textSize = sizePx
			color = argb
			typeface = if (bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
		}
		val width = text.lines().maxOf { ceil(Layout.getDesiredWidth(it, paint)).toInt() }.coerceAtLeast(1)
		return StaticLayout.Builder.obtain(text, 0, text.length, paint, width).build()
	}

	/** Two floats in one long: [x] in the high 32 bits, [y] in the low. */
	@JvmStatic
	fun packFloatPair(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

	/** [value] rounded to one decimal. */
	@JvmStatic
	fun formatFloat(value: Float): String = (Math.round(value * 10) / 10f).toString()

	/** The density of a node without one: 1 pixel a dp, font scale 1. */
	@JvmStatic
	fun newDefault(): DensityRef = DensityRef(Density(1f))

	@JvmStatic
	fun singletonList(element: Any?): List<Any?> = kotlin.collections.listOf(element)

	@JvmStatic
	fun isEqualTo(a: Any?, b: Any?): Boolean = a == b
}
