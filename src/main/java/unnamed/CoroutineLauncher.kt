package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/** kotlinx's launch (in its default-argument form) and withContext, as ad3 gives them. */
object CoroutineLauncher {
	@JvmStatic
	fun launch(scope: CoroutineScope, context: CoroutineContext?, block: Any, mask: Int) = ad3.z(scope, context, block, mask)

	suspend fun withContext(context: CoroutineContext, block: Any): Any? = ad3.G(context, block)
}
