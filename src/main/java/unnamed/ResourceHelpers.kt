package unnamed

import android.graphics.Bitmap
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.res.stringResource
import com.tom_roush.pdfbox.pdmodel.graphics.image.JPEGFactory
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import java.io.Closeable

/** `stringResource(id)` and `mutableStateOf(value, policy)` as CoverAndSettingsContent names them. */
object ResourceHelpers {
	@JvmStatic
	fun string(id: Int, composer: Composer): String = composer.real.call { stringResource(id) }

	@JvmStatic
	fun mutableState(value: Any?, policy: EqualityPolicy): MutableValueState = StateRef(mutableStateOf(value, policy.policy))

	/** Closes [closeable]; a failure to close is added to [cause] when there is one. */
	@JvmStatic
	fun closeFinally(closeable: Closeable?, cause: Throwable?) {
		if (closeable == null) return
		if (cause == null) {
			closeable.close()
		} else {
			try {
				closeable.close()
			} catch (closeFailure: Throwable) {
				cause.addSuppressed(closeFailure)
			}
		}
	}

	@JvmStatic
	fun jpegImage(document: PdfDoc, bitmap: Bitmap, quality: Float): PDImageXObject = JPEGFactory.createFromImage(document.document, bitmap, quality)

	/** The Job of [scope], to cancel; a scope without one cannot be cancelled. */
	@JvmStatic
	fun scopeOf(scope: CoroutineScope): ScopeJob =
		ScopeJob(scope.coroutineContext[Job] ?: error("Scope cannot be cancelled because it does not have a job: $scope"))

	class ScopeJob(private val job: Job) {
		fun cancel() = job.cancel(null)
	}
}
