/*
 * Runs a suspend block for the latest value of a snapshot flow of the inputs, cancelling any older
 * run, and returns as soon as one run completes.
 */
package androidx.compose.material3.internal

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/** material3's restartable(inputs, block): block runs for the latest inputs, an older run is cancelled; done when a run ends. */
@Suppress("ClassName")
object a {
	private class Finished : CancellationException("Anchored drag finished")

	@Suppress("UNCHECKED_CAST")
	@JvmStatic
	fun a(inputs: () -> Any?, block: Any, continuation: Any?): Any? =
		(suspend { restartable(inputs, block as suspend (Any?) -> Unit) } as (Any?) -> Any?)(continuation)

	private suspend fun restartable(inputs: () -> Any?, block: suspend (Any?) -> Unit) {
		try {
			coroutineScope {
				var previous: Job? = null
				// Before each new launch, the previous run is cancelled and joined, so two runs
				// never overlap.
				snapshotFlow(inputs).collect { latest ->
					previous?.apply { cancel(Finished()); join() }
					previous = launch(start = CoroutineStart.UNDISPATCHED) {
						block(latest)
						// A completed run cancels the scope with Finished, which ends collection;
						// the catch below makes that a normal return.
						this@coroutineScope.cancel(Finished())
					}
				}
			}
		} catch (_: Finished) {
		}
	}
}
