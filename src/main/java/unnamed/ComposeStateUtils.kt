package unnamed

import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** `LaunchedEffect(key, block)` and the context rememberCoroutineScope adds by default. */
object ComposeStateUtils {
	@Suppress("UNCHECKED_CAST")
	@JvmStatic
	fun launchedEffect(composer: Composer, block: Function2<*, *, *>, key: Any?) {
		composer.real.call { LaunchedEffect(key, block as suspend CoroutineScope.() -> Unit) }
	}

	/** `rememberCoroutineScope()`'s default `getContext`: no extra context. */
	@JvmStatic
	fun currentContext(composer: Composer): CoroutineContext = EmptyCoroutineContext
}
