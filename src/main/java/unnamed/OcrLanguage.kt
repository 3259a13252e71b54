package unnamed

/** The languages text recognition reads. */
enum class OcrLanguage {
	ENGLISH;

	companion object {
		@JvmField
		val ALL = entries.toList()
	}
}
