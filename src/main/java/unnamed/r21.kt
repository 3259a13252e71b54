package unnamed

import androidx.compose.animation.core.Animatable
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * A Compose-internal coroutine block over [animatable] (an Animatable animation), chosen by [kind].
 * Kind 3 animates ModalBottomSheet's predictive back progress back to 0; the bodies of kinds 0 and 1 are not in
 * the tree: which value they animate to is unknown.
 */
@Suppress("UNCHECKED_CAST")
class r21(
	private val kind: Int,
	private val animatable: Animatable<*, *>,
	@Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		if (kind == 3) (animatable as Animatable<Float, *>).animateTo(0f) else throw UnsupportedOperationException("The animation of kind $kind is not in the tree ($animatable)")
	}
}
