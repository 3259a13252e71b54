package unnamed

import kotlinx.coroutines.ensureActive
import kotlin.coroutines.CoroutineContext

/** kotlinx and Compose top-level functions as the code names them: n ensureActive. */
object fa1 {
	@JvmStatic
	fun n(context: CoroutineContext) = context.ensureActive()
}
