package unnamed

/** How PDF to Word converts: rebuilt editable text, or every page kept exactly as an image. */
enum class ConvertMode {
	EDITABLE, EXACT;

	companion object {
		@JvmField
		val ALL = entries.toList()
	}
}

/** The name ConvertScreen gives the mode. */
typealias OutputMode = ConvertMode
