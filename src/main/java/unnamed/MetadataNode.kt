package unnamed

import android.util.SparseArray

/** A node of emoji2's codepoint trie (MetadataRepo.Node). */
class MetadataNode(defaultChildrenSize: Int) {
	private val children = SparseArray<MetadataNode>(defaultChildrenSize)
	private var data: EmojiEntry? = null

	/** Adds [entry] along its codepoints [start]..[end]. */
	fun put(entry: EmojiEntry, start: Int, end: Int) {
		val codepoint = entry.codepointAt(start)
		val node = children.get(codepoint) ?: MetadataNode(1).also { children.put(codepoint, it) }
		if (end > start) {
			node.put(entry, start + 1, end)
		} else {
			node.data = entry
		}
	}
}
