package unnamed

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.geometry.Size
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/** The remember block of `rememberCoroutineScope(getContext)`, which the code calls when its slot is empty. */
object StringUtils {
	/**
	 * Builds the composition's coroutine scope (the composer's apply context with a child Job, plus [context]) and
	 * remembers it in the slot the caller found empty.
	 */
	@OptIn(InternalComposeApi::class)
	@JvmStatic
	fun rememberHolder(context: CoroutineContext, composer: Composer): StoreHolder {
		val applyContext = composer.real.applyCoroutineContext
		val scope = if (context[Job] != null) {
			CoroutineScope(Job().apply { completeExceptionally(IllegalArgumentException("CoroutineContext supplied to rememberCoroutineScope may not include a parent job")) })
		} else {
			CoroutineScope(applyContext + Job(applyContext[Job]) + context)
		}
		val holder = StoreHolder(scope)
		composer.updateRememberedValue(holder)
		return holder
	}

	/** `prefix + value`, an outlined string concatenation. */
	@JvmStatic
	fun concatValue(value: Int, prefix: String): String = prefix + value

	/** The end of withTransform: the canvas restored and the draw context's [size] put back. */
	@JvmStatic
	fun restoreTransform(context: eg, size: Long) {
		context.drawContext!!.canvas.restore()
		context.drawContext.size = Size(OffsetMath.mainAxis(size), OffsetMath.crossAxis(size))
	}
}
