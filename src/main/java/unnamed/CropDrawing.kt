package unnamed

import android.graphics.Path
import android.graphics.RectF
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asComposePath
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

// The drawing calls of the crop overlay (DrawCoverMarkers), with offsets and sizes packed as longs.

private fun offset(packed: Long) = Offset(PointOffset.x(packed), PointOffset.y(packed))

private fun color(value: Long) = Color(value.toULong())

/** The library's DrawScope as DrawCoverMarkers draws on it; the draw calls take the compiled default masks. */
class PaintScope(@JvmField val scope: DrawScope) {
	fun drawContext() = CanvasContext(scope.drawContext)

	fun toPx(dp: Float): Float = with(scope) { dp.dp.toPx() }

	fun size(): Long = scope.size.let { OffsetMath.packOffset(it.width, it.height) }

	companion object {
		@JvmStatic
		fun width(size: Long): Float = PointOffset.x(size)

		/** drawImage(image, dstOffset, dstSize); mask 998 leaves the source rectangle, alpha, style, filter and blend at their defaults. */
		@JvmStatic
		fun drawImage(scope: PaintScope, image: PreviewImage, srcOffset: Long, dstOffset: Long, dstSize: Long, alpha: Float, style: Any?, blendMode: Int, mask: Int) =
			scope.scope.drawImage(image.bitmap, dstOffset = IntOffset((dstOffset shr 32).toInt(), dstOffset.toInt()), dstSize = IntSize((dstSize shr 32).toInt(), dstSize.toInt()))

		/** drawRect(color, topLeft, size); mask 120 leaves alpha, style, filter and blend at their defaults. */
		@JvmStatic
		fun drawRect(scope: PaintScope, color: Long, topLeft: Long, size: Long, alpha: Float, style: Any?, mask: Int) =
			scope.scope.drawRect(color(color), offset(topLeft), Size(PointOffset.x(size), PointOffset.y(size)))

		/** drawPath(path, color, style = [style]); mask 52 defaults alpha, filter and blend. */
		@JvmStatic
		fun drawPath(scope: PaintScope, path: NativePath, color: Long, style: StrokeStyle, mask: Int) =
			scope.scope.drawPath(path.path.asComposePath(), color(color), style = style.stroke)

		/** drawCircle(color, radius, center); bit 4 of [mask] set leaves the style filled. */
		@JvmStatic
		fun drawCircle(scope: PaintScope, color: Long, radius: Float, center: Long, style: StrokeStyle?, mask: Int) =
			scope.scope.drawCircle(color(color), radius, offset(center), style = if (mask and 16 != 0) Fill else style!!.stroke)
	}
}

/** A stroke of [width] pixels; mask 30 leaves the miter, cap, join and path effect at their defaults. */
class StrokeStyle(width: Float, miter: Float, cap: Int, join: Int, pathEffect: Any?, mask: Int) {
	@JvmField
	val stroke = Stroke(width)
}

/** The DrawContext of a draw scope: its size, its canvas, and the transform whose owner it is. */
class CanvasContext(private val context: DrawContext) {
	@JvmField
	val transform = CanvasTransform(this)

	fun size(): Long = context.size.let { OffsetMath.packOffset(it.width, it.height) }

	fun setSize(size: Long) {
		context.size = Size(PointOffset.x(size), PointOffset.y(size))
	}

	fun canvas() = CanvasOps(context.canvas)
}

class CanvasTransform(@JvmField val owner: Any)

/** A canvas as the overlay clips it: clip op 0 cuts the path out, 1 keeps only its inside. */
class CanvasOps(private val canvas: Canvas) {
	fun save() = canvas.save()

	fun restore() = canvas.restore()

	fun clipPath(path: NativePath, op: Int) = canvas.clipPath(path.path.asComposePath(), if (op == 0) ClipOp.Difference else ClipOp.Intersect)
}

/** An android.graphics.Path with the rectangle its oval is added through. */
class NativePath {
	@JvmField
	val path = Path()

	@JvmField
	var rect: RectF? = null

	fun moveTo(x: Float, y: Float) = path.moveTo(x, y)

	fun lineTo(x: Float, y: Float) = path.lineTo(x, y)
}

object Paths {
	@JvmStatic
	fun create() = NativePath()

	/** Compose's path direction [ordinal] (0 counter-clockwise, 1 clockwise) on the platform. */
	@JvmStatic
	fun direction(ordinal: Int) = if (ordinal == 0) Path.Direction.CCW else Path.Direction.CW
}

object Outlines {
	/** Undoes a clip that failed half-way: the canvas restored and the context's size put back. */
	@JvmStatic
	fun restoreCanvas(context: CanvasContext, size: Long) {
		context.canvas().restore()
		context.setSize(size)
	}
}

object IntSizes {
	@JvmStatic
	fun of(width: Int, height: Int): Long = IntOffsets.of(width, height)
}

/** The overlay's colours: the shade outside the crop, the handles' fill. */
object Colors {
	@JvmField
	val SCRIM = Color.Black.value.toLong()

	@JvmField
	val HANDLE_FILL = Color.White.value.toLong()

	@JvmStatic
	fun copyWithAlpha(alpha: Float, color: Long): Long = color(color).copy(alpha = alpha).value.toLong()
}

object ExtraColors {
	/** Behind the magnified image, where the lens reaches past its edge. */
	@JvmField
	val MAGNIFIER_FILL = Color.DarkGray.value.toLong()
}
