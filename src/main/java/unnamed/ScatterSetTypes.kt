package unnamed

/** The iterator over a scatter set; [i] is the slot of the element it last handed out. */
class r01 {
	@JvmField
	var i = -1
}

suspend fun <T> SequenceScope<T>.b(value: T) = yield(value)

/** A scatter set wrapper; [backing] is the set. */
class SlotTableView(@JvmField val backing: ys1)

val ys1.elements: Array<Any?>
	get() = b

val ys1.metadata: LongArray
	get() = a
