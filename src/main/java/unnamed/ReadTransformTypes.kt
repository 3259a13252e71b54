package unnamed

import coil.size.Dimension
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

// The library types that ReadTransform's first variants read and emit, under the names it uses.

typealias Size2 = androidx.compose.ui.geometry.Size

/** Both dimensions packed as Float bits, width high and height low. */
val Size2.packedValue: Long
	get() = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL)

typealias LayoutBounds = androidx.compose.ui.unit.Constraints

typealias PreferencesMap = androidx.datastore.preferences.core.Preferences

/** coil's Size from a width and a height. */
object CornerRadiusPair {
	@JvmField
	val ORIGINAL = coil.size.Size.ORIGINAL

	operator fun invoke(topRadius: Dimension, bottomRadius: Dimension) = coil.size.Size(topRadius, bottomRadius)
}

object CornerRadiusSpec {
	operator fun invoke(px: Int): Dimension = Dimension.Pixels(px)

	/**
	 * kotlinx `launch` in its compiled default-argument form: mask bit 0 defaults the context, bit 1
	 * the start. The call sites drop the start they give; it is taken as UNDISPATCHED.
	 */
	@JvmStatic
	@Suppress("UNCHECKED_CAST")
	fun launch(scope: CoroutineScope, context: CoroutineContext?, block: Any, mask: Int): Job = scope.launch(
		if (mask and 1 != 0) EmptyCoroutineContext else context!!,
		if (mask and 2 != 0) CoroutineStart.DEFAULT else CoroutineStart.UNDISPATCHED,
		block as suspend CoroutineScope.() -> Unit,
	)

	/** `Canvas(modifier, onDraw)`, as MixedUtils.AnimatedBackground calls it. */
	@Suppress("UNCHECKED_CAST")
	@JvmStatic
	fun draw(modifier: androidx.compose.ui.Modifier, onDraw: Function1<*, *>, composer: Composer, changed: Int) {
		composer.real.call {
			androidx.compose.foundation.Canvas(UiModifier.library(modifier), onDraw as androidx.compose.ui.graphics.drawscope.DrawScope.() -> Unit)
		}
	}
}

object CornerRadiusDefaults {
	@JvmField
	val NONE: Dimension = Dimension.Undefined
}

/** The read state of a DataStore. */
sealed class Result2

class Failure(@JvmField val exception: Throwable) : Result2()

class Success(@JvmField val value: Any?) : Result2()

object NotLoaded : Result2()

object Unknown : Result2()

/** A state that may carry an error. */
interface PreferenceSource {
	fun snapshot(): ErrorReport?
}

class ErrorReport(@JvmField val title: String, @JvmField val code: Int, @JvmField val detail: String?)
