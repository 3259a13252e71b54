/*
 * Wraps a CompletableDeferred<Unit> as a one-shot completion flag.
 */
package unnamed

import kotlinx.coroutines.CompletableDeferred

/** A CompletableDeferred<Unit>. */
class CompletionSignal {
	private val deferred = CompletableDeferred<Unit>()

	fun isCompleted(): Boolean = deferred.isCompleted

	/**
	 * Only the first call completes it and returns true.
	 */
	fun complete(value: Unit): Boolean = deferred.complete(value)
}
