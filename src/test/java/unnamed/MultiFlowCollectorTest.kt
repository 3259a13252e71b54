/*
 * Checks a MultiFlowCollector in which both the predicate and the downstream delay, so every step
 * suspends and resumes. Over 1, 2, 3, 1, 5, the values 1 and 2 are dropped. 3 is the first value
 * the predicate rejects. From then on, the later 1 passes even though the predicate would accept
 * it.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

class MultiFlowCollectorTest {
	/** Label 4 (dropWhile) with a suspending predicate and downstream: values pass from the first one the predicate rejects. */
	@Test
	fun dropWhilePassesEverythingFromTheFirstRejectedValue() = runBlocking {
		val out = mutableListOf<Any?>()
		val downstream = object : EmitCollector {
			@Suppress("UNCHECKED_CAST")
			override fun n(value: Any?, continuation: Continuation<Any?>): Any? = (suspend { delay(1); out.add(value) } as (Any?) -> Any?)(continuation)
		}
		val predicate: suspend (Any?) -> Boolean = { delay(1); (it as Int) < 3 }
		flowOf(1, 2, 3, 1, 5).collect(MultiFlowCollector(Ref.BooleanRef(), downstream, predicate, 4))
		assertEquals(listOf(3, 1, 5), out)
	}
}
