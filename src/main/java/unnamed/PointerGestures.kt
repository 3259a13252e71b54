package unnamed

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlin.coroutines.Continuation

// The pointer-input types that SelectionSyncLambda, TimedWaitStep and ScopedDensity use, under their names.

/** Kotlin's RestrictedSuspendLambda for a decompiled Kotlin subclass: [create] makes the instance that runs. */
abstract class RestrictedSuspendLambda(completion: Continuation<Any?>?) : unnamed.coroutines.SuspendLambda(2, completion) {
	abstract fun create(value: Any?, completion: Continuation<*>?): Continuation<*>
}

typealias FloatHolder = MutableFloatState

fun MutableFloatState.get() = floatValue

fun MutableFloatState.set(value: Float) {
	floatValue = value
}

typealias SuspendDensityScope = AwaitPointerEventScope

typealias EventPass = PointerEventPass

typealias PointF2 = PointerInputChange

typealias yb2 = PointerInputChange

/** The change's position, packed. */
val PointerInputChange.c: Long get() = OffsetMath.packOffset(position.x, position.y)

/** `awaitPointerEvent(pass)` in the compiled form: the continuation is passed in. */
@Suppress("UNCHECKED_CAST")
fun AwaitPointerEventScope.awaitEvent(pass: PointerEventPass, continuation: Any?): Any? {
	val wait: suspend AwaitPointerEventScope.() -> Any? = { awaitPointerEvent(pass) }
	return (wait as (Any?, Any?) -> Any?)(this, continuation)
}

/** compose's Offset: jy1(packed) makes one; e and f read x and y of a packed one. */
object jy1 {
	operator fun invoke(packed: Long) = Offset(PointOffset.x(packed), PointOffset.y(packed))

	@JvmStatic
	fun e(packed: Long) = PointOffset.x(packed)

	@JvmStatic
	fun f(packed: Long) = PointOffset.y(packed)
}

/** A press handler, `suspend PressGestureScope.(Offset) -> Unit`; g calls it. */
typealias c01 = suspend (Any?, Any?) -> Unit

suspend fun c01.g(scope: Any?, offset: Any?) = this(scope, offset)

/** The press scope of a tap gesture (foundation's PressGestureScopeImpl). */
typealias PressScope = ScopedDensity

/** kotlinx's Mutex: g locks, b unlocks. */
class pt1 {
	private val mutex = Mutex()

	suspend fun g() = mutex.lock()

	fun b(owner: Any?) = mutex.unlock(owner)
}

/** compose's Density with its members under the names ScopedDensity hands on. */
interface lf0 {
	fun A(f: Float): Float
	fun H(l: Long): Float
	fun N(f: Float): Int
	fun Z(l: Long): Long
	fun c(): Float
	fun e0(l: Long): Float
	fun n0(f: Float): Long
	fun o(): Float
	fun t0(i: Int): Float
	fun u0(f: Float): Float
	fun x(f: Float): Long
	fun y(l: Long): Long
}

/** A new press: the scope's flags cleared and its lock taken. */
class PressResetLambda(private val scope: PressScope, completion: Continuation<*>?, kind: Int) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(coroutineScope: CoroutineScope) = scope.resetFlags()
}

/** The press handler called with the scope and the down's position. */
class PressCallbackLambda(private val onPress: Any, private val scope: PressScope, private val down: PointerInputChange, completion: Continuation<*>?, kind: Int) :
	suspend (CoroutineScope) -> Unit {
	@Suppress("UNCHECKED_CAST")
	override suspend fun invoke(coroutineScope: CoroutineScope) = (onPress as c01)(scope, down.position)
}

/** The end of a press: [kind] 0 cancels it, 1 releases it; either unlocks its waiters. */
class PressFinishLambda(private val scope: PressScope, completion: Continuation<*>?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(coroutineScope: CoroutineScope) {
		if (kind == 0) scope.ready = true else scope.pending = true
		scope.signal.b(null)
	}
}
