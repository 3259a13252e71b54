package unnamed

import kotlin.coroutines.CoroutineContext

object CoroutineHelpers {
	/** kotlinx `withContext(context) { block(this) }`, the block getting its scope as a TaskScope. */
	suspend fun withContext(context: CoroutineContext, block: suspend (TaskScope) -> Any?): Any? =
		kotlinx.coroutines.withContext(context) { block(TaskScope.of(this)) }
}
