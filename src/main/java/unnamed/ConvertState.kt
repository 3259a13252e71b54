package unnamed

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import java.io.File

/** Where a run of the Convert screen stands. */
sealed interface ConvertState

object ConvertIdle : ConvertState

object ConvertRunning : ConvertState

/** The made [file], its [text] for text outputs, and the inputs' total size. */
data class ConvertResult(val file: File, val text: String?, val originalSize: Long) : ConvertState

data class ConvertError(@StringRes val messageRes: Int) : ConvertState

/** Neither the PDF's text nor text recognition found any text. */
class NoTextFoundException : Exception()

/** The PDF holds no images to extract. */
class NothingToExtractException : Exception()

/** The PDF needs a password: a wrong one when unlocking, none given for the other tools. */
class PdfPasswordException(cause: Throwable) : Exception(cause)

/** Fit to size could not bring the PDF under the chosen limit. */
class TargetTooSmallException(message: String) : Exception(message)

/** The name JpegFitter gives TargetTooSmallException. */
typealias SizeLimitException = TargetTooSmallException

/** The options of [kind] (AppUtils.ToolOptionsPanel), edited in [settings]. */
@Composable
fun ConversionOptions(kind: ConversionKind, settings: MutableState<ConvertSettings>) {
	AppUtils.ToolOptionsPanel(kind, settings.value, object : Function1<Any?, Any?> {
		override fun invoke(value: Any?): Any? {
			settings.value = value as ConvertSettings
			return Unit
		}
	}, currentComposer, 0)
}
