package unnamed

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** R8-merged outline: hashes a folded boolean into an accumulator. */
object HtmlWriter {
	@JvmStatic
	fun combine(accumulator: Int, multiplier: Int, value: Boolean): Int = (accumulator + value.hashCode()) * multiplier

	@JvmStatic
	fun appendAndClose(builder: StringBuilder, value: String, end: Char): String = builder.append(value).append(end).toString()
}

/** A deque of TimedBuffers. */
class Deque : java.util.ArrayDeque<Any?>()

/** Kotlin's Function2 whose invoke MultiComparator writes as apply. */
interface IntBiFunction : Function2<Any?, Any?, Any?> {
	fun apply(first: Any?, second: Any?): Any? = invoke(first, second)
}

/** A selector whose result orders entries (KeyOrderComparator). */
interface KeyTransform {
	fun transform(key: Any?): Comparable<*>?
}

/** Something that hands out a flow. */
interface FlowProvider {
	fun flow(): Flow<Any?>
}

/** combine's collector of flow number [index]: sends each value to [target] with its index. */
class PartCollector(private val target: SendChannel<Any?>, private val index: Int) : FlowCollector<Any?> {
	override suspend fun emit(value: Any?) = target.send(IndexedValue(index, value))
}
