@file:OptIn(ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.DialogProperties
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlin.coroutines.Continuation

// Compose internals that ActionLambda's merged lambdas (dialog, text field, infinite transition, bottom sheet) call.

/** compose-ui's DialogWrapper (private to its file): d updates its parameters. */
interface DialogWrapperRef {
	fun d(onDismissRequest: Function0<Any?>, properties: DialogProperties, layoutDirection: LayoutDirection)
}

/** material3's ModalBottomSheetDialogWrapper (private to its file): c updates its parameters. */
interface SheetDialogWrapper {
	fun c(onDismissRequest: Function0<Any?>, properties: ModalBottomSheetProperties, layoutDirection: LayoutDirection)
}

/** ImeOptions as the stylus handler reads it: [d] its keyboard type (7 Password, 8 NumberPassword). */
class ImeOptionsRef(@JvmField val d: Int)

/** The legacy platform text input adapter: i its stylus handwriting trigger. */
interface ea {
	fun i(): MutableSharedFlow<Unit>?
}

/** InfiniteTransition's TransitionAnimationState: h initial, i target, j converter, l animation, m finished, n start on the next frame, p its transition. */
class TransitionAnimationState(@JvmField var h: Any?, @JvmField var i: Any?, @JvmField val j: TwoWayConverter<Any?, AnimationVector>, @JvmField val p: Transition) {
	@JvmField
	var l: TargetAnimation? = null

	@JvmField
	var m = false

	@JvmField
	var n = false

	/** The InfiniteTransition: [b] tells it to refresh its children. */
	class Transition(@JvmField val b: MutableState<Boolean>)
}

/** TargetBasedAnimation(spec, converter, initial, target, initial velocity). */
class TargetAnimation(spec: AnimationSpec<Any?>, converter: TwoWayConverter<Any?, AnimationVector>, initial: Any?, target: Any?, velocity: AnimationVector?) {
	@JvmField
	val animation = TargetBasedAnimation(spec, converter, initial, target, initialVelocityVector = velocity)
}

/** ModalBottomSheet's sheet task: kind 1 hide, 0 and 5 partialExpand. */
class SheetTask(private val state: SheetState, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) = if (kind == 1) state.hide() else state.partialExpand()
}

/** A Job's completion handler that runs [block]. */
class JobCompletionHandler(private val id: Int, private val block: Function0<Any?>) : (Throwable?) -> Unit {
	override fun invoke(cause: Throwable?) {
		block.invoke()
	}
}
