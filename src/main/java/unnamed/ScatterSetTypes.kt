package unnamed

/** The iterator over a scatter set; [i] is the slot of the element it last handed out. */
class ScatterSetIterator {
	@JvmField
	var i = -1
}

suspend fun <T> SequenceScope<T>.b(value: T) = yield(value)

/** A scatter set wrapper; [backing] is the set. */
class SlotTableView(@JvmField val backing: ScatterSetView)

val ScatterSetView.elements: Array<Any?>
	get() = b

val ScatterSetView.metadata: LongArray
	get() = a
