package unnamed

/** An iterator over the keys (offset 0) or values (offset 1) of a [map]'s entries; remove writes through. */
class KeyIterator(private val map: MapNode, private val offset: Int) : MutableIterator<Any?> {
	private var index = 0

	override fun hasNext() = index < map.size

	override fun next(): Any? = map.buffer[2 * index++ + offset]

	override fun remove() {
		map.removeAt(--index)
	}
}

/** A cursor over one node's [buffer]: the entries below [dataSize], from [index] on. */
class NodeCursor {
	@JvmField
	var buffer: Array<Any?> = arrayOf()

	@JvmField
	var dataSize = 0

	@JvmField
	var index = 0

	fun reset(buffer: Array<Any?>, dataSize: Int, index: Int) {
		this.buffer = buffer
		this.dataSize = dataSize
		this.index = index
	}

	fun next(): Any? = java.util.AbstractMap.SimpleImmutableEntry(buffer[index], buffer[index + 1]).also { index += 2 }
}

/** The entries of a [map], depth first. */
class NodeIterator(map: MapNode) : TrieIterator(map, Array(8) { NodeCursor() })

/** protobuf's SmallSortedMap (package-private there): entries sorted by key. */
class SortedMapWrapper : java.util.TreeMap<Comparable<*>, Any?>()

/** The entries of a [map] in key order. */
class MapEntryIterator(map: SortedMapWrapper) : MutableIterator<MutableMap.MutableEntry<Comparable<*>, Any?>> by map.entries.iterator()
