package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** DataStore's DataStoreImpl as its init-once step reads it: a reader of the stored data, a lock and the cached state. */
class SyncStore(private val read: suspend () -> Any?) {
	private val lock = Mutex()

	@JvmField
	val state = Cache()

	fun runner(): Runner = Runner()

	inner class Runner {
		/** Runs [block] holding the store's lock. */
		suspend fun run(block: SyncBlock): Any? = lock.withLock { block.run() }
	}

	class Cache {
		@Volatile
		var current: SyncState? = null
			private set

		fun update(state: SyncState) {
			current = state
		}
	}

	companion object {
		/** The stored data read anew. */
		@JvmStatic
		suspend fun loadState(store: SyncStore, @Suppress("UNUSED_PARAMETER") handleCorruption: Boolean): Any? = SyncState(store.read())
	}
}
