package unnamed

import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberInfiniteTransition
import java.io.Closeable

/** `closeFinally` of kotlin.io, and the infinite transition of the ambient background. */
object CloseableKt {
	/** Closes [closeable]; a failure to close is added to [cause] when there is one. */
	@JvmStatic
	fun closeFinally(closeable: Closeable?, cause: Throwable?) {
		when {
			closeable == null -> {}
			cause == null -> closeable.close()
			else -> try {
				closeable.close()
			} catch (closeException: Throwable) {
				cause.addSuppressed(closeException)
			}
		}
	}

	@JvmStatic
	fun rememberInfiniteTransition(label: String, composer: Composer, changed: Int): InfiniteTransition =
		composer.real.call { rememberInfiniteTransition(label) }

	@JvmStatic
	fun animateFloat(
		transition: InfiniteTransition, initialValue: Float, targetValue: Float, spec: InfiniteRepeatableSpec<Float>, label: String,
		composer: Composer, changed: Int, mask: Int,
	): FloatAnimationState = FloatAnimationState(composer.real.call { transition.animateFloat(initialValue, targetValue, spec, label) })
}
