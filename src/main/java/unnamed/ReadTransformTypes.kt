package unnamed

import coil.size.Dimension
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// The library types that ReadTransform's first variants read and emit, under the names it uses.

/** A geometry Size boxed by its [packedSize]: both dimensions as Float bits, width high and height low. */
data class Size2(@JvmField val packedSize: Long) {
	val width get() = Float.fromBits((packedSize ushr 32).toInt())

	val height get() = Float.fromBits(packedSize.toInt())

	val packedValue get() = packedSize
}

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

	/**
	 * `LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment,
	 * flingBehavior, userScrollEnabled, content)`; bit n of [mask] defaults the nth of these.
	 */
	@JvmStatic
	fun lazyColumn(
		changed: Int, mask: Int, modifier: Modifier?, arrangement: Arrangement.Vertical, composer: Composer, state: LazyListState?,
		content: KeyExtractor, alignment: Alignment.Horizontal?, flingBehavior: FlingBehavior?, padding: PaddingValues, reverse: Boolean,
	) {
		fun given(bit: Int) = mask and (1 shl bit) == 0
		composer.real.call {
			val listState = rememberLazyListState()
			LazyColumn(
				modifier = if (given(0)) UiModifier.library(modifier) else Modifier,
				state = if (given(1) && state != null) state else listState,
				contentPadding = if (given(2)) padding else PaddingValues(0.dp),
				reverseLayout = given(3) && reverse,
				verticalArrangement = if (given(4)) arrangement else if (given(3) && reverse) Arrangement.Bottom else Arrangement.Top,
				horizontalAlignment = if (given(5) && alignment != null) alignment else Alignment.Start,
				flingBehavior = if (given(6) && flingBehavior != null) flingBehavior else ScrollableDefaults.flingBehavior(),
			) { content.apply(this) }
		}
	}

	@JvmField
	val dialogTitle = lambda(-1_700_000_101) { Text("Clear history?") }

	@JvmField
	val dialogText = lambda(-1_700_000_102) { Text("All files in the history are deleted.") }

	@JvmField
	val menuIcon = lambda(-1_700_000_103) { Icon(Icons.Filled.MoreVert, contentDescription = "More") }

	private fun lambda(key: Int, content: @Composable () -> Unit) = ComposableLambda(key, content, true)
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
