package unnamed

/** An iterator over [list] from [start]. */
class EntriesIterator(private val list: List<*>, start: Int) : Iterator<Any?> {
	private var index = start

	override fun hasNext(): Boolean = index < list.size

	override fun next(): Any? {
		if (!hasNext()) throw NoSuchElementException()
		return list[index++]
	}
}
