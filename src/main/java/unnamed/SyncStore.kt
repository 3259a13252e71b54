package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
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

		/** Runs the init step [block] (a suspend function in its compiled form) holding the store's lock. */
		@Suppress("UNCHECKED_CAST")
		suspend fun run(block: TaskSyncContinuation): Any? = lock.withLock { (block as suspend () -> Any?)() }
	}

	/** The version of the stored data; nothing here writes it, so it stays 0. */
	fun counter() = Counter()

	class Counter {
		/** The version, as a suspend call in its compiled form: it answers at once, so it never suspends [continuation]. */
		fun current(@Suppress("UNUSED_PARAMETER") continuation: Continuation<Any?>): Any? = 0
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

		/** loadState called with an explicit [continuation]. */
		@JvmStatic
		fun snapshot(store: SyncStore, handleCorruption: Boolean, continuation: Continuation<Any?>): Any? =
			suspend { loadState(store, handleCorruption) }.startCoroutineUninterceptedOrReturn(continuation)
	}
}
