package unnamed

/** emoji2's TypefaceEmojiRasterizer: emoji [index] of the repository's metadata list. */
class EmojiEntry(private val repo: ThumbnailManager, private val index: Int) {
	/** The emoji's MetadataItem table: element [index] of the list's vector (field 6). */
	fun item(): MetadataList {
		val list = repo.holder as MetadataList
		val field = list.fieldOffset(6) + list.position
		val element = field + list.buffer.getInt(field) + 4 + index * 4
		return MetadataList(list.buffer, element + list.buffer.getInt(element))
	}

	/** The emoji's codepoint at [at] (the item's vector field 16). */
	fun codepointAt(at: Int): Int {
		val item = item()
		val offset = item.fieldOffset(16)
		if (offset == 0) return 0
		val field = offset + item.position
		return item.buffer.getInt(field + item.buffer.getInt(field) + 4 + at * 4)
	}
}
