package unnamed

object IntRanges {
	/** The range from [start] up to [end], exclusive. */
	@JvmStatic
	fun until(start: Int, end: Int): Span = Span(start until end)

	class Span(private val range: IntRange) {
		fun iterator(): Cursor = Cursor(range.iterator())
	}

	class Cursor(private val iterator: IntIterator) {
		val hasMore: Boolean
			get() = iterator.hasNext()

		fun nextInt(): Int = iterator.nextInt()
	}
}
