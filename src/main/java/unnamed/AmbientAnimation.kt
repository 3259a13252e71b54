package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * The drawing of the ambient background: two soft discs of the primary colour circling slowly with [phase]
 * (0 to 2π); fainter on a dark theme.
 */
class AmbientAnimation(private val dark: Boolean, private val phase: FloatAnimationState, private val primary: Long) : (DrawScope) -> Unit {
	override fun invoke(scope: DrawScope) {
		val angle = phase.value
		val color = Color(primary.toULong()).copy(alpha = if (dark) 0.10f else 0.16f)
		val radius = min(scope.size.width, scope.size.height) * 0.45f
		val center = scope.center
		scope.drawCircle(color, radius, Offset(center.x + cos(angle) * radius * 0.5f, center.y + sin(angle) * radius * 0.5f))
		scope.drawCircle(color, radius * 0.7f, Offset(center.x - cos(angle) * radius * 0.6f, center.y - sin(angle) * radius * 0.4f))
	}
}
