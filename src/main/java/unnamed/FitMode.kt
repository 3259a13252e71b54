package unnamed

/** The page size of an export, in PDF units: A4, Letter, or the image's own proportions at A4 width. */
enum class FitMode(@JvmField val longSide: Float, @JvmField val shortSide: Float) {
	A4(842f, 595f),
	LETTER(792f, 612f),
	FIT(842f, 595f),
}
