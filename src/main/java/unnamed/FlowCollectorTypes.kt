package unnamed

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.CancellationException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref

// The library types that MultiFlowCollector's cases read, under the names it uses.

/** kotlinx's FlowCollector, whose emit the decompiled code writes as n(value, continuation). */
interface EmitCollector : FlowCollector<Any?> {
	fun n(value: Any?, continuation: Continuation<Any?>): Any?

	@Suppress("UNCHECKED_CAST")
	override suspend fun emit(value: Any?) {
		suspendCoroutineUninterceptedOrReturn<Unit> { n(value, it as Continuation<Any?>) }
	}
}

fun <T> State<T>.getValue(): T = value

fun <T> MutableState<T>.setValue(value: T) {
	this.value = value
}

var Ref.ObjectRef<Any?>.h: Any?
	get() = element
	set(value) {
		element = value
	}

var Ref.BooleanRef.h: Boolean
	get() = element
	set(value) {
		element = value
	}

val HoverInteraction.Exit.a get() = enter

val FocusInteraction.Unfocus.a get() = focus

val PressInteraction.Release.a get() = press

val PressInteraction.Cancel.a get() = press

fun Job.g(cause: CancellationException?) = cancel(cause)

/** `join()` in the compiled form, continuation last. */
@Suppress("UNCHECKED_CAST")
fun Job.P(continuation: Any?): Any? = (suspend { join() } as (Any?) -> Any?)(continuation)

/** kotlinx's ChildCancelledException (internal there), with which transformLatest cancels the block of the previous value. */
class ChildCancelledException : CancellationException("Child of the scoped flow was cancelled")

/** transformLatest's launch for one value: runs [block], a suspend (value) -> Unit, on [value]. */
class LatestValueLaunch(
	private val block: Any,
	private val value: Any?,
	@Suppress("UNUSED_PARAMETER") scope: CoroutineScope,
	@Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
	@Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
	@Suppress("UNCHECKED_CAST")
	override suspend fun invoke(scope: CoroutineScope) {
		(block as suspend (Any?) -> Any?)(value)
	}
}

/** material3's FloatingActionButtonElevationAnimatable (private there): animates the button's elevation to the one for an interaction. */
interface ElevationAnimatable {
	suspend fun animateElevation(to: Interaction?)
}

/** The elevation launch (kind 24) of the floating action button's interaction collector. */
fun e1(animatable: ElevationAnimatable, target: Interaction?, @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?, @Suppress("UNUSED_PARAMETER") kind: Int): suspend CoroutineScope.() -> Unit =
	{ animatable.animateElevation(target) }

/** What the boolean collector (MultiFlowCollector label 1) weighs when the value turns true: [a]'s f() and [d]'s value. */
class nb3(@JvmField val a: Source, @JvmField val d: State<Any?>) {
	fun interface Source {
		fun f(): Any?
	}
}

/** A selection event: the index [c] of the picked item. */
class rk(@JvmField val c: Int)

/** Where a selection goes: i(index) shows the item at index. */
fun interface SelectionTarget {
	fun i(index: Int)
}

/** material3's SnackbarHostState.showSnackbar(message, actionLabel) in the compiled form (continuation, then the mask 14 of the defaulted parameters). */
object SnackbarCalls {
	@Suppress("UNCHECKED_CAST")
	@JvmStatic
	fun b(host: SnackbarHostState, message: String, actionLabel: String?, continuation: Any?, @Suppress("UNUSED_PARAMETER") mask: Int): Any? =
		(suspend { host.showSnackbar(message, actionLabel) } as (Any?) -> Any?)(continuation)
}
