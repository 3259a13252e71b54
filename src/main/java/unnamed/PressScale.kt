package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.GraphicsLayerScope
import kotlinx.coroutines.CoroutineScope

/** Whether press-to-scale (ComposeBlock case 6) is turned off where a provider says so; on by default. */
object PressLocals {
	@JvmField
	val SCALE_DISABLED = staticCompositionLocalOf { false }
}

/** `Animatable(initialValue)` as ComposeBlock calls it. */
object ComposeUtils {
	@JvmStatic
	fun animatable(initialValue: Float): Animatable<Float, AnimationVector1D> = Animatable(initialValue)
}

/** Sets [pressed] on a press from [source] and clears it on its release or cancel. */
class PressCollector(
	private val source: MutableInteractionSource,
	private val pressed: MutableValueState,
	private val unused: Any?,
	private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		source.interactions.collect {
			when (it) {
				is PressInteraction.Press -> pressed.setValue(true)
				is PressInteraction.Release, is PressInteraction.Cancel -> pressed.setValue(false)
			}
		}
	}
}

/** Animates [animatable] to [target]. */
class AnimateToTarget(
	private val animatable: Animatable<Float, AnimationVector1D>,
	private val target: Float,
	private val unused: Any?,
	private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		animatable.animateTo(target)
	}
}

/** The graphicsLayer block that scales the layer on both axes by [animatable]'s value. */
class ScaleLayerBlock(private val animatable: Animatable<Float, AnimationVector1D>, private val kind: Int) : Function1<Any?, Any?> {
	override fun invoke(value: Any?): Any? {
		val layer = value as GraphicsLayerScope
		layer.scaleX = animatable.value
		layer.scaleY = animatable.value
		return Unit
	}
}
