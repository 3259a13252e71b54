package unnamed

/** The options of one conversion run, edited by AppUtils.ToolOptionsPanel and read by the converter. */
data class ToolOptions(
	/** PDF to Word: rebuild editable text or keep each page as it looks. */
	@JvmField val convertMode: ConvertMode = ConvertMode.EDITABLE,
	/** PDF to Word (editable), PDF to text and OCR: the language to recognise. */
	@JvmField val ocrLanguage: OcrLanguage = OcrLanguage.ENGLISH,
	/** Lock and unlock. */
	@JvmField val password: String = "",
	/** Fit to size: the largest output in bytes, one of FitSizes.OPTIONS. */
	@JvmField val fitLimit: Long = 2097152L,
	@JvmField val watermarkText: String = "CONFIDENTIAL",
	/** 0.1 to 0.6. */
	@JvmField val watermarkOpacity: Float = 0.25f,
	/** Degrees: 0, 30, 45 or 90. */
	@JvmField val watermarkAngle: Float = 45f,
	/** ARGB, one of WatermarkColors.VALUES. */
	@JvmField val watermarkColor: Int = 0xFFDC2626.toInt(),
	/** {n} is the page number and {total} the page count. */
	@JvmField val pageNumberFormat: String = "{n} / {total}",
	@JvmField val pageNumberPosition: PageNumberPosition = PageNumberPosition.BOTTOM_CENTER,
	@JvmField val compression: CompressionLevel = CompressionLevel.MEDIUM,
	/** Metadata: the document title and author. */
	@JvmField val metaTitle: String = "",
	@JvmField val author: String = "",
)

/** The name ConvertScreen gives the options. */
typealias ConvertSettings = ToolOptions
