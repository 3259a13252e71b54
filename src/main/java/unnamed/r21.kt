package unnamed

import androidx.compose.animation.core.Animatable
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * A Compose-internal coroutine block over [animatable] (an Animatable animation), chosen by [kind].
 * Its body is not in the tree: which value kinds 0 and 1 animate to is unknown.
 */
class r21(
	private val kind: Int,
	private val animatable: Animatable<*, *>,
	@Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope): Unit =
		throw UnsupportedOperationException("The animation of kind $kind is not in the tree ($animatable)")
}
