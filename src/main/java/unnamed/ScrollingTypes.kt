package unnamed

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.animateDecay
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext
import kotlin.math.abs

// The scrolling pieces under the names of AnimatedOffsetUpdater (the fling step of a scrollable).

/** ScrollingLogic as the fling reads it: its axis, its fling behaviour, and a value along the axis reversed when the direction is. */
class OffsetState(@JvmField val orientation: Orientation, @JvmField val flingBehavior: FlingSettings, private val reverseDirection: Boolean) {
	fun toAxisValue(value: Float) = if (reverseDirection) -value else value
}

/** DefaultFlingBehavior: the decay of a fling and the context (its motion duration scale) that it runs in. */
class FlingSettings(@JvmField val decay: DecayAnimationSpec<Float>, @JvmField val context: CoroutineContext)

/** NestedScrollScope: scrolls by an offset through the nested scroll chain and gives what was consumed. */
fun interface GestureEvent {
	fun scrollBy(offset: Offset): Offset
}

/** A packed Velocity read and written in place. */
class OffsetAnimatable(var value: Long)

/** The fling's reversed ScrollScope: each scroll goes along the state's axis, reversed as needed, to the nested scroll chain. */
class DragSnapshot(private val state: OffsetState, private val gesture: GestureEvent) : ScrollScope {
	override fun scrollBy(pixels: Float): Float {
		val value = state.toAxisValue(pixels)
		val horizontal = state.orientation == Orientation.Horizontal
		val consumed = gesture.scrollBy(if (horizontal) Offset(value, 0f) else Offset(0f, value))
		return state.toAxisValue(if (horizontal) consumed.x else consumed.y)
	}
}

/** DefaultFlingBehavior.performFling's body: decays from [initialVelocity], scrolling by each step, and gives the velocity left. */
class SettleInvoker(
	private val initialVelocity: Float, private val fling: FlingSettings, private val scope: ScrollScope, private val completion: Any?,
) : suspend (CoroutineScope) -> Any? {
	override suspend fun invoke(coroutineScope: CoroutineScope): Any? {
		if (abs(initialVelocity) <= 1f) return initialVelocity
		var velocityLeft = initialVelocity
		var lastValue = 0f
		val animation = AnimationState(0f, initialVelocity)
		try {
			animation.animateDecay(fling.decay) {
				val delta = value - lastValue
				val consumed = scope.scrollBy(delta)
				lastValue = value
				velocityLeft = velocity
				if (abs(delta - consumed) > 0.5f) cancelAnimation()
			}
		} catch (exception: CancellationException) {
			velocityLeft = animation.velocity
		}
		return velocityLeft
	}
}
