package unnamed

/** The conversion tools, in the order of their titles (AppUtils.toolTitleRes). */
enum class ConversionKind {
	PDF_TO_WORD, WORD_TO_PDF, PDF_TO_JPG, PDF_TO_TEXT, TEXT_TO_PDF, OCR, FIT_SIZE, LOCK_PDF, UNLOCK_PDF, ID_CARD,
	WATERMARK, PAGE_NUMBERS, COMPRESS, GRAYSCALE, METADATA, REPAIR_PDF, EXTRACT_IMAGES, CLEAN_PHOTO,
	;

	companion object {
		@JvmField
		val ENTRIES = EntryList(entries)
	}
}
