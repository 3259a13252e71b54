package unnamed

import com.scanmate.app.R

/** The conversion tools, in the order of their titles (AppUtils.toolTitleRes). */
enum class ConversionKind {
	PDF_TO_WORD, WORD_TO_PDF, PDF_TO_JPG, PDF_TO_TEXT, TEXT_TO_PDF, OCR, FIT_SIZE, LOCK_PDF, UNLOCK_PDF, ID_CARD,
	WATERMARK, PAGE_NUMBERS, COMPRESS, GRAYSCALE, METADATA, REPAIR_PDF, EXTRACT_IMAGES, CLEAN_PHOTO,
	;

	/** The tool's title; CLEAN_PHOTO, which AppUtils.toolTitleRes leaves out, has its own. */
	val titleRes: Int
		get() = if (this == CLEAN_PHOTO) R.string.tool_clean_photo else AppUtils.toolTitleRes(this)

	val outputExtension: String
		get() = when (this) {
			PDF_TO_WORD -> "docx"
			PDF_TO_JPG, EXTRACT_IMAGES -> "zip"
			PDF_TO_TEXT, OCR -> "txt"
			else -> "pdf"
		}

	val mimeType: String
		get() = mimeTypeOf(outputExtension)

	val inputMimeTypes: Array<String>
		get() = when (this) {
			WORD_TO_PDF -> arrayOf(mimeTypeOf("docx"))
			TEXT_TO_PDF -> arrayOf(mimeTypeOf("txt"))
			OCR -> arrayOf("image/*", mimeTypeOf("pdf"))
			ID_CARD, CLEAN_PHOTO -> arrayOf("image/*")
			else -> arrayOf(mimeTypeOf("pdf"))
		}

	/** OCR reads several images, ID_CARD a front and a back, CLEAN_PHOTO several photos; the others one file. */
	val acceptsMultiple: Boolean
		get() = this == OCR || this == ID_CARD || this == CLEAN_PHOTO

	/** The tools offered next for this tool's PDF. */
	val suggestedChains: List<ConversionKind>
		get() = listOf(COMPRESS, WATERMARK, PAGE_NUMBERS, METADATA, LOCK_PDF, PDF_TO_TEXT).filter { it != this }

	private fun mimeTypeOf(extension: String): String = when (extension) {
		"docx" -> "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
		"zip" -> "application/zip"
		"txt" -> "text/plain"
		else -> "application/pdf"
	}

	companion object {
		@JvmField
		val ENTRIES = EntryList(entries)
	}
}
