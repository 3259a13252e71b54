@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_INTERFACE")

package unnamed

import androidx.compose.foundation.layout.RowColumnMeasurePolicy
import androidx.compose.foundation.layout.RowColumnParentData
import androidx.compose.foundation.layout.createColumnConstraints
import androidx.compose.foundation.layout.measure
import androidx.compose.foundation.layout.rowColumnParentData
import androidx.compose.foundation.layout.weight
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

// The foundation-layout pieces that the decompiled ColumnMeasurePolicy calls, under its names, each handing on to
// the library (its internal RowColumnMeasurePolicy machinery) or written plainly where the library's piece takes
// the library's own ColumnMeasurePolicy.

/** A MeasurePolicy whose measure takes the Constraints as their packed long, as the layout copies write it. */
interface MeasurePolicy : androidx.compose.ui.layout.MeasurePolicy {
	fun measure(scope: MeasureScope, measurables: List<*>, constraints: Long): MeasureResult

	override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult =
		measure(this, measurables, constraints.value)
}

/** RowColumnMeasurePolicy with the forms R8 left: createConstraints without crossAxisMin (always 0), placeHelper without beforeCrossAxisAlignmentLine. */
interface LinearLayoutPolicy : RowColumnMeasurePolicy {
	fun createConstraints(mainAxisMin: Int, mainAxisMax: Int, crossAxisMax: Int, isPrioritizing: Boolean): Long

	fun placeHelper(
		placeables: Array<Placeable?>, measureScope: MeasureScope, mainAxisPositions: IntArray, mainAxisLayoutSize: Int, crossAxisLayoutSize: Int,
		crossAxisPositions: IntArray?, currentLineIndex: Int, startIndex: Int, endIndex: Int,
	): MeasureResult

	override fun createConstraints(mainAxisMin: Int, crossAxisMin: Int, mainAxisMax: Int, crossAxisMax: Int, isPrioritizing: Boolean) =
		Constraints(createConstraints(mainAxisMin, mainAxisMax, crossAxisMax, isPrioritizing))

	override fun placeHelper(
		placeables: Array<Placeable?>, measureScope: MeasureScope, beforeCrossAxisAlignmentLine: Int, mainAxisPositions: IntArray, mainAxisLayoutSize: Int,
		crossAxisLayoutSize: Int, crossAxisPositions: IntArray?, currentLineIndex: Int, startIndex: Int, endIndex: Int,
	) = placeHelper(placeables, measureScope, mainAxisPositions, mainAxisLayoutSize, crossAxisLayoutSize, crossAxisPositions, currentLineIndex, startIndex, endIndex)
}

/** `RowColumnMeasurePolicy.measure`, the shared measuring of rows and columns. */
object RowColumnMeasuring {
	@Suppress("UNCHECKED_CAST")
	@JvmStatic
	fun measure(
		policy: LinearLayoutPolicy, mainAxisMin: Int, crossAxisMin: Int, mainAxisMax: Int, crossAxisMax: Int, spacing: Int, scope: MeasureScope,
		measurables: List<*>, placeables: Array<Placeable?>, startIndex: Int, endIndex: Int, crossAxisOffset: IntArray?, currentLineIndex: Int,
	): MeasureResult = policy.measure(
		mainAxisMin, crossAxisMin, mainAxisMax, crossAxisMax, spacing, scope, measurables as List<Measurable>, placeables, startIndex, endIndex,
		crossAxisOffset, currentLineIndex,
	)
}

/** `createColumnConstraints`: height is the main axis. */
object ConstraintsBuilder {
	@JvmStatic
	fun forColumn(mainAxisMin: Int, mainAxisMax: Int, crossAxisMax: Int, isPrioritizing: Boolean): Long =
		createColumnConstraints(isPrioritizing, mainAxisMin, 0, mainAxisMax, crossAxisMax).value
}

/** The row/column parent data of a child (weight and cross-axis alignment set by its modifiers), and a dp in whole pixels. */
object LayoutHelpers {
	@JvmStatic
	fun parentDataOf(child: IntrinsicMeasurable): Any? = child.rowColumnParentData

	@JvmStatic
	fun weightOf(parentData: Any?): Float = (parentData as RowColumnParentData?).weight

	@JvmStatic
	fun roundToPx(density: Density, dp: Float): Int = with(density) { dp.dp.roundToPx() }
}

/** The bounds of a packed Constraints value, as the layout copies name them. */
object Offset {
	@JvmStatic
	fun getMinWidth(constraints: Long) = Constraints(constraints).minWidth

	@JvmStatic
	fun getMaxWidth(constraints: Long) = Constraints(constraints).maxWidth

	@JvmStatic
	fun getMinHeight(constraints: Long) = Constraints(constraints).minHeight

	@JvmStatic
	fun getMaxHeight(constraints: Long) = Constraints(constraints).maxHeight
}

/** An Arrangement.Vertical whose [getSpacing] gives the dp as a plain float. */
class VerticalArrangement(private val arrangement: Arrangement.Vertical) : Arrangement.Vertical by arrangement {
	fun getSpacing(): Float = arrangement.spacing.value

	override fun equals(other: Any?) = other is VerticalArrangement && other.arrangement == arrangement

	override fun hashCode() = arrangement.hashCode()

	override fun toString() = arrangement.toString()
}

/** BiasAlignment.Horizontal with its [bias] (-1 start, 0 centre, 1 end) as a field. */
class HorizontalAlignment(@JvmField val bias: Float) : Alignment.Horizontal by BiasAlignment.Horizontal(bias) {
	override fun equals(other: Any?) = other is HorizontalAlignment && other.bias == bias

	override fun hashCode() = bias.hashCode()

	override fun toString() = "Horizontal(bias=$bias)"

	companion object {
		@JvmStatic
		fun of(alignment: Alignment.Horizontal) = HorizontalAlignment((Unwrappable.valueOf(alignment) as BiasAlignment.Horizontal).bias)
	}
}

/** The placement of a column's children: each at its main-axis position, across by its own or the column's alignment. */
class ColumnPlacementBlock(
	private val placeables: Array<Placeable?>, private val policy: ColumnMeasurePolicy, private val crossAxisLayoutSize: Int,
	private val measureScope: MeasureScope, private val mainAxisPositions: IntArray,
) : (Placeable.PlacementScope) -> Unit {
	override fun invoke(scope: Placeable.PlacementScope) = with(scope) {
		placeables.forEachIndexed { i, placeable ->
			val space = crossAxisLayoutSize - placeable!!.width
			val x = placeable.rowColumnParentData?.crossAxisAlignment?.align(space, measureScope.layoutDirection, placeable, 0)
				?: policy.horizontalAlignment.align(0, space, measureScope.layoutDirection)
			placeable.place(x, mainAxisPositions[i])
		}
	}
}
