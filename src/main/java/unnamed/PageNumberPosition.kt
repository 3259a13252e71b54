package unnamed

/** Where page numbers are stamped, in the order of their pos_* labels. */
enum class PageNumberPosition {
	TOP_LEFT, TOP_CENTER, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_CENTER, BOTTOM_RIGHT;

	companion object {
		@JvmField
		val ALL = entries.toList()
	}
}

/** The name ConvertScreen gives the position. */
typealias StampPosition = PageNumberPosition
