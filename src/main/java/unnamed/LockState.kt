package unnamed

import kotlinx.coroutines.sync.Mutex
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/** A coroutine Mutex with kotlinx MutexImpl's owner field, which ComposeBlock's cancellation handler clears. */
class LockState : Mutex by Mutex() {
	@Volatile
	@JvmField
	var owner: Any? = null

	companion object {
		@JvmField
		val OWNER: AtomicReferenceFieldUpdater<LockState, Any?> = AtomicReferenceFieldUpdater.newUpdater(LockState::class.java, Any::class.java, "owner")
	}
}
