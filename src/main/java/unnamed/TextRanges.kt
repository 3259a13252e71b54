package unnamed

/** A TextRange packed in a Long, start in the high half and end in the low half. */
object TextRanges {
	@JvmStatic
	fun pack(start: Int, end: Int) = (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)

	/** The smaller end of the range. */
	@JvmStatic
	fun min(range: Long) = minOf(start(range), end(range))

	/** The larger end of the range. */
	@JvmStatic
	fun max(range: Long) = maxOf(start(range), end(range))

	private fun start(range: Long) = (range shr 32).toInt()

	private fun end(range: Long) = (range and 0xFFFFFFFFL).toInt()

	@JvmStatic
	fun equal(first: Long, second: Long) = first == second
}
