package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

object ContextSwitch {
	/** Runs [block], a `suspend CoroutineScope.() -> Any?` (such as a SuspendLambda), in [context]. */
	@Suppress("UNCHECKED_CAST")
	suspend fun runIn(context: CoroutineContext, block: Any): Any? = withContext(context, block as suspend CoroutineScope.() -> Any?)
}
