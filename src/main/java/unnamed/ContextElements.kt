package unnamed

import androidx.compose.runtime.MonotonicFrameClock
import kotlin.coroutines.CoroutineContext

/** A CoroutineContext as the code reads it. */
class ContextElements(private val context: CoroutineContext) {
	/** The element under [key], null if none; a MonotonicFrameClock comes back as the code's FrameClock. */
	@Suppress("UNCHECKED_CAST")
	fun get(key: CoroutineContext.Key<*>): Any? =
		when (val element = context[key as CoroutineContext.Key<CoroutineContext.Element>]) {
			is MonotonicFrameClock -> FrameClock(element)
			else -> element
		}
}
