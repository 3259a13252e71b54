package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref

// DataStore's init step as TaskSyncContinuation (its compiled form) calls it.

/** DataStoreImpl as the init step names it. */
typealias SyncCoordinator = SyncStore

/** kotlinx.coroutines' Mutex as compiled code calls it: lock(continuation) suspends until the caller holds it. */
abstract class Mutex {
	private val mutex = kotlinx.coroutines.sync.Mutex()

	fun lock(continuation: Continuation<Any?>): Any? = (suspend { mutex.lock() } as suspend () -> Any?).startCoroutineUninterceptedOrReturn(continuation)

	fun unlock(owner: Any?) = mutex.unlock(owner)
}

class MutexImpl : Mutex()

/**
 * DataStore's InitializerApi handed to each init task: updateData transforms the data held in [ref] under [lock],
 * until [flag] marks the initialization complete.
 */
class SyncCallbackScope(private val lock: Mutex, private val flag: Ref.BooleanRef, private val ref: Ref.ObjectRef<Any?>, private val coordinator: SyncCoordinator) {
	suspend fun updateData(transform: suspend (Any?) -> Any?): Any? {
		suspendLock()
		try {
			check(!flag.element) { "InitializerApi.updateData should not be called after initialization is complete." }
			ref.element = transform(ref.element)
			return ref.element
		} finally {
			lock.unlock(null)
		}
	}

	private suspend fun suspendLock() = kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { lock.lock(it) }
}
