package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

// The library types AnimatedPainter (a VectorPainter) overrides and draws with, under the names it uses.

/** Painter: d applyAlpha, e applyColorFilter, h the packed intrinsic size, i onDraw. */
abstract class PainterRef : Painter() {
	abstract fun d(alpha: Float): Boolean

	abstract fun e(colorFilter: ColorFilter?): Boolean

	abstract fun h(): Long

	abstract fun i(scope: PainterDrawScope)

	override fun applyAlpha(alpha: Float) = d(alpha)

	override fun applyColorFilter(colorFilter: ColorFilter?) = e(colorFilter)

	override val intrinsicSize get() = Size(OffsetMath.mainAxis(h()), OffsetMath.crossAxis(h()))

	override fun DrawScope.onDraw() = i(PainterDrawScope(this))
}

/** The DrawScope a painter draws in, with its canvas draw scope [h]. */
class PainterDrawScope(scope: DrawScope) : DrawScope by scope {
	@JvmField
	val h = st(scope)
}

/** A canvas draw scope: T its packed centre, [i] its draw context. */
class st(private val scope: DrawScope) {
	@JvmField
	val i: eg = object : eg(scope.drawContext) {
		override fun E(request: uj, attempt: Int, force: Boolean) = throw UnsupportedOperationException("A draw context schedules no upload")
	}

	fun T() = scope.center.let { OffsetMath.packOffset(it.x, it.y) }
}

/** A MutableIntState read with h. */
class IntStateRef(value: Int) : MutableIntState by mutableIntStateOf(value) {
	fun h() = intValue
}
