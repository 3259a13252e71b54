package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.VectorConverter
import androidx.compose.ui.graphics.GraphicsContext
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.unit.IntOffset
import kotlinx.coroutines.CoroutineScope
import androidx.compose.animation.core.TwoWayConverter as Converter

// The animation pieces under the names of AnimationController (the lazy layout item animation), each handing on to
// the library, and the two coroutine bodies that it launches.

/** GraphicsContext: acquire creates a graphics layer, release gives it back. */
class AnimationPool(private val context: GraphicsContext) {
	fun acquire() = AnimationHandle(context.createGraphicsLayer())

	fun release(handle: AnimationHandle) = context.releaseGraphicsLayer(handle.layer)
}

/** A GraphicsLayer whose alpha is set as a fraction. */
class AnimationHandle(@JvmField val layer: GraphicsLayer) {
	fun setFraction(fraction: Float) {
		layer.alpha = fraction
	}
}

/** A FiniteAnimationSpec of a float (an item's fade-in, fade-out or placement spec). */
class OffsetHolder(@JvmField val spec: FiniteAnimationSpec<Float>)

/** IntOffset, boxed by packed value. */
class SizeValue(packedValue: Long) : Unwrappable {
	val offset = IntOffset((packedValue shr 32).toInt(), packedValue.toInt())

	override fun unwrap(): Any? = offset

	override fun equals(other: Any?) = other is SizeValue && other.offset == offset

	override fun hashCode() = offset.hashCode()
}

/** The library's TwoWayConverters for IntOffset and Float. */
@Suppress("UNCHECKED_CAST")
class TwoWayConverter(@JvmField val converter: Converter<Any?, AnimationVector>) {
	companion object {
		@JvmField
		val SIZE_TO_VECTOR = TwoWayConverter(IntOffset.VectorConverter as Converter<Any?, AnimationVector>)

		@JvmField
		val FLOAT_TO_VECTOR = TwoWayConverter(Float.VectorConverter as Converter<Any?, AnimationVector>)
	}
}

/** Animatable(initialValue, converter, visibilityThreshold); mask bit 4 defaults the threshold. */
class AnimatedValue(initialValue: Any?, converter: TwoWayConverter, visibilityThreshold: Any?, mask: Int) {
	@JvmField
	val animatable = Animatable(Unwrappable.valueOf(initialValue), converter.converter, if (mask and 4 != 0) null else visibilityThreshold)
}

/**
 * The short stops of the item animation: 0 snaps the visibility to 1 (an item that was disappearing shows again),
 * 2 stops the placement animation, 3 and 4 stop the visibility animation.
 */
class SeekTask(private val owner: AnimationController, private val completion: Any?, private val id: Int) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		when (id) {
			0 -> owner.scaleAnimation.animatable.snapTo(1f)
			2 -> owner.sizeAnimation.animatable.stop()
			else -> owner.scaleAnimation.animatable.stop()
		}
	}
}

/** The appearance animation: from 0 when [reset], the visibility animates to 1 by [spec] into the layer's alpha. */
class PlaybackTask(
	private val reset: Boolean, private val owner: AnimationController, private val spec: OffsetHolder, private val layer: AnimationHandle,
	private val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		val visibility = owner.scaleAnimation.animatable
		if (reset) visibility.snapTo(0f)
		visibility.animateTo(1f, spec.spec as FiniteAnimationSpec<Any?>) {
			layer.setFraction(value as Float)
			(owner.animationClock as? () -> Unit)?.invoke()
		}
		owner.setForward(false)
	}
}
