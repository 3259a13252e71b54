package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.Continuation
import kotlinx.coroutines.DisposableHandle

// kotlinx.coroutines' job internals (internal to the library) as CallbackTask and ResumeContinuation use them.

/** JobSupport: its atomically updated [state]; runState is the suspending step ResumeContinuation resumes. */
abstract class StateMachine {
	@Volatile
	@JvmField
	var state: Any? = null

	abstract fun runState(position: Long, value: Any?, continuation: Continuation<Any?>): Any?

	companion object {
		@JvmField
		val STATE_UPDATER: AtomicReferenceFieldUpdater<StateMachine, Any?> = AtomicReferenceFieldUpdater.newUpdater(StateMachine::class.java, Any::class.java, "state")
	}
}

/** JobNode: a completion handler of [stateMachine]. */
abstract class AbstractTask {
	lateinit var stateMachine: StateMachine

	abstract fun isCancelled(): Boolean

	abstract fun onFailure(th: Throwable?)
}

/** CompletedExceptionally. */
class FailedState(@JvmField val cause: Throwable)

/** JobSupport's unboxState; the states here are never boxed. */
object StateValues {
	@JvmStatic
	fun unbox(state: Any?): Any? = state
}

/** CancellableContinuationImpl. */
abstract class ResponseWriter : ResumeTarget
