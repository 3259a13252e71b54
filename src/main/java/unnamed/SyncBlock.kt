package unnamed

import kotlin.coroutines.Continuation

/**
 * DataStore's initialization under the store's lock: reads the data, runs each init task of
 * [runner] (its queue, transforms of the data) once, then drops the tasks.
 */
class SyncBlock(
	private val store: SyncStore,
	private val runner: ThumbnailManager,
	@Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) {
	@Suppress("UNCHECKED_CAST")
	suspend fun run(): SyncState {
		var data = (SyncStore.loadState(store, true) as SyncState).value
		(runner.queue as List<*>?)?.forEach { task -> data = (task as suspend (Any?) -> Any?)(data) }
		runner.queue = null
		return SyncState(data)
	}
}
