package unnamed

/** How strongly the compress tool shrinks a PDF. */
enum class CompressionLevel {
	LOW, MEDIUM, HIGH;

	companion object {
		@JvmField
		val ALL = entries.toList()
	}
}
