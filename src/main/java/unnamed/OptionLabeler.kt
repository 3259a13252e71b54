package unnamed

import com.scanmate.app.R

/** The label (a string resource) of an option of kind 0 ConvertMode, 1 OcrLanguage or 2 CompressionLevel. */
class OptionLabeler(private val kind: Int) : Function1<Any?, Any?> {
	override fun invoke(option: Any?): Any? = when (kind) {
		0 -> when (option as ConvertMode) {
			ConvertMode.EDITABLE -> R.string.mode_editable
			ConvertMode.EXACT -> R.string.mode_exact
		}

		1 -> when (option as OcrLanguage) {
			OcrLanguage.ENGLISH -> R.string.lang_english
		}

		else -> when (option as CompressionLevel) {
			CompressionLevel.LOW -> R.string.compress_low
			CompressionLevel.MEDIUM -> R.string.compress_medium
			CompressionLevel.HIGH -> R.string.compress_high
		}
	}
}
