/*
 * Records vector path commands through a Compose PathBuilder. Each call adds one command to the
 * builder and returns this wrapper, so calls chain. nodes exposes the builder's PathNode list.
 */
package unnamed

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

/** `PathBuilder()`: the path commands of an icon; [nodes] is the builder's node list. */
class VectorPathBuilder(private val kind: Int) {
	private val builder = PathBuilder()

	@JvmField
	val nodes: List<PathNode> = builder.nodes

	/**
	 * apply returns this VectorPathBuilder rather than the PathBuilder, so a chain of calls stays
	 * on the wrapper.
	 */
	fun moveTo(x: Float, y: Float) = apply { builder.moveTo(x, y) }

	fun lineTo(x: Float, y: Float) = apply { builder.lineTo(x, y) }

	/**
	 * Relative commands are offsets from the current point: after moveTo(2, 3), lineToRelative(1,
	 * 0) ends at (3, 3).
	 */
	fun lineToRelative(dx: Float, dy: Float) = apply { builder.lineToRelative(dx, dy) }

	fun horizontalLineTo(x: Float) = apply { builder.horizontalLineTo(x) }

	fun verticalLineTo(y: Float) = apply { builder.verticalLineTo(y) }

	fun horizontalLineToRelative(dx: Float) = apply { builder.horizontalLineToRelative(dx) }

	fun verticalLineToRelative(dy: Float) = apply { builder.verticalLineToRelative(dy) }

	fun curveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = apply { builder.curveTo(x1, y1, x2, y2, x3, y3) }

	fun curveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) =
		apply { builder.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3) }

	/**
	 * The first control point is the previous curve's second control point mirrored about the
	 * current point, as in the SVG s command.
	 */
	fun reflectiveCurveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float) = apply { builder.reflectiveCurveToRelative(dx1, dy1, dx2, dy2) }

	fun close() = apply { builder.close() }
}
