package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/** kotlinx's launch (in its default-argument form) and withContext, as ScopeBuilders gives them. */
object CoroutineLauncher {
	@JvmStatic
	fun launch(scope: CoroutineScope, context: CoroutineContext?, block: Any, mask: Int) = ScopeBuilders.z(scope, context, block, mask)

	suspend fun withContext(context: CoroutineContext, block: Any): Any? = ScopeBuilders.G(context, block)
}
