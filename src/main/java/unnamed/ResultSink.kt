package unnamed

import kotlin.Result
import kotlin.coroutines.Continuation

/** A callback that resumes [continuation] with the outcome it is given: a FailureResult or a value. */
class ResultSink(private val continuation: Continuation<Any?>) {
	fun deliver(outcome: Any?) {
		continuation.resumeWith(if (outcome is FailureResult) Result.failure(outcome.exception) else Result.success(outcome))
	}
}
