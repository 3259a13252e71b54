package unnamed

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// The pointer-input types that SelectionSyncLambda, TimedWaitStep and ScopedDensity use, under their names.

/** Kotlin's RestrictedSuspendLambda for a decompiled Kotlin subclass: [create] makes the instance that runs. */
abstract class RestrictedSuspendLambda(completion: Continuation<Any?>?) : unnamed.coroutines.SuspendLambda(2, completion) {
	abstract fun create(value: Any?, completion: Continuation<*>?): Continuation<*>
}

fun MutableFloatState.get() = floatValue

fun MutableFloatState.set(value: Float) {
	floatValue = value
}

/** `awaitPointerEvent(pass)` in the compiled form: the continuation is passed in. */
@Suppress("UNCHECKED_CAST")
fun AwaitPointerEventScope.awaitEvent(pass: PointerEventPass, continuation: Any?): Any? {
	val wait: suspend AwaitPointerEventScope.() -> Any? = { awaitPointerEvent(pass) }
	return (wait as (Any?, Any?) -> Any?)(this, continuation)
}

/** The press scope of a tap gesture (foundation's PressGestureScopeImpl). */
typealias PressScope = ScopedDensity

/** A new press: the scope's flags cleared and its lock taken. */
class PressResetLambda(private val scope: PressScope, completion: Continuation<*>?, kind: Int) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(coroutineScope: CoroutineScope) = scope.resetFlags()
}

/** The press handler called with the scope and the down's position. */
class PressCallbackLambda(private val onPress: Any, private val scope: PressScope, private val down: PointerInputChange, completion: Continuation<*>?, kind: Int) :
	suspend (CoroutineScope) -> Unit {
	@Suppress("UNCHECKED_CAST")
	override suspend fun invoke(coroutineScope: CoroutineScope) {
		(onPress as TwoArgSuspendFunction).g(scope, down.position)
	}
}

/** The end of a press: [kind] 0 cancels it, 1 releases it; either unlocks its waiters. */
class PressFinishLambda(private val scope: PressScope, completion: Continuation<*>?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(coroutineScope: CoroutineScope) {
		if (kind == 0) scope.ready = true else scope.pending = true
		scope.signal.b(null)
	}
}

/** The editor page's pointer-input node: [D] is its size, packed (width << 32 | height). */
class PagePointerNode(@JvmField val D: Long)
