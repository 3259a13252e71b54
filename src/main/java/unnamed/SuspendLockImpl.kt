package unnamed

import kotlinx.coroutines.sync.Mutex

/** A coroutine Mutex. */
class SuspendLockImpl {
	private val mutex = Mutex()

	suspend fun acquire() = mutex.lock()

	/**
	 * acquire locks with no owner, so release must get null; unlock throws otherwise or when
	 * unlocked.
	 */
	fun release(owner: Any?) = mutex.unlock(owner)
}
