package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/** A CoroutineScope as CoverAndSettingsContent types it. */
interface TaskScope : CoroutineScope {
	val context: CoroutineContext
		get() = coroutineContext

	companion object {
		/** [scope] as a TaskScope. */
		fun of(scope: CoroutineScope): TaskScope = scope as? TaskScope ?: object : TaskScope, CoroutineScope by scope {}
	}
}
