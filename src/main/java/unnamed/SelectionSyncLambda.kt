/*
 * Runs a pointer gesture as a resumable suspend function over an AwaitPointerEventScope.
 * resumeState records which await the coroutine is parked in, and flow keeps the scope across
 * suspensions. create copies the captured values into a fresh instance for each call, and
 * invokeSuspend chooses the gesture by kind. Kind 0 waits for a press, then reads events, scaling
 * a float zoom between 1 and 4 and moving a packed offset while two or more pointers are down.
 * Kind 1 waits for a press, starts handlers in a CoroutineScope, then waits for the release and
 * reports it.
 */
package unnamed

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Pointer coroutine: [kind] 0 applies two-pointer zoom and pan, [kind] 1 reports a press and a tap. */
class SelectionSyncLambda(val `$textDraft$delegate`: Any, val `$textFieldState`: Any, val `$selectionState`: Any, val `$document`: Any, completion: Continuation<Any?>?, val kind: Int) : RestrictedSuspendLambda(completion), Function2<Any?, Any?, Any?> {
    /**
     * Set to the scope before every suspension so that a resume can read it back.
     */
    var flow: Any? = null
    /**
     * 0 means not started, 1 means parked in awaitDown, and 2 means parked in awaitEvent or
     * awaitUp. Any other value throws.
     */
    var resumeState: Int = 0
    /**
     * Each call builds a new instance, so two gestures never share resume state.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = (create(p1, p2 as Continuation<*>?) as SelectionSyncLambda).invokeSuspend(Unit)
    override fun create(value: Any?, completion: Continuation<*>?): Continuation<*> {
        val km = SelectionSyncLambda(`$textDraft$delegate`, `$textFieldState`, `$selectionState`, `$document`, completion as Continuation<Any?>?, kind); km.flow = value; return km
    }

    override fun invokeSuspend(result: Any?): Any? = when (kind) {
        0 -> invokeSuspendFlow(result)
        else -> invokeSuspendSync(result)
    }

    private fun invokeSuspendFlow(result: Any?): Any? {
        val bt = `$textFieldState` as MutableState<Any?>
        val i = `$textDraft$delegate` as MutableFloatState
        val l = flow as AwaitPointerEventScope
        val k = resumeState
        // Resuming from state 1 falls through to the first awaitEvent. Resuming from state 2 goes
        // straight into the loop with the delivered event.
        if (k != 0) {
            if (k != 1) {
                if (k == 2) {
                    ResultKt.throwOnFailure(result)
                    return flowBody(result, bt, i, l)
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            } else {
                ResultKt.throwOnFailure(result)
            }
        } else {
            ResultKt.throwOnFailure(result)
            flow = l; resumeState = 1
            if (TimedWaitStep.awaitDown(l, this, 2) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        }
        flow = l; resumeState = 2
        val o2 = l.awaitEvent(PointerEventPass.Main, this)
        if (o2 == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        return flowBody(o2, bt, i, l)
    }

    /**
     * bt holds the packed offset and i the zoom. The loop runs until no pointer is pressed.
     */
    private fun flowBody(start: Any?, bt: MutableState<Any?>, i: MutableFloatState, l: AwaitPointerEventScope): Any? {
        var o2: Any? = start
        while (true) {
            val rb = o2 as PointerEvent
            val a1 = rb.changes
            var i1 = 0
            // i1 counts the pressed pointers; the check throws if the count ever goes negative.
            if (!a1.isEmpty()) { for (item in a1) { if ((item as PointerInputChange).pressed) { i1++; if (i1 < 0) throw ArithmeticException("Count overflow has happened.") } } }
            if (i1 >= 2) {
                val n1 = MathUtil.centroidSize(rb, true); val n2 = MathUtil.centroidSize(rb, false)
                // If either centroid size is 0, the factor is 1, so the zoom never becomes 0 or
                // infinite.
                val f = if (n1 == 0f || n2 == 0f) 1f else n1 / n2
                // When m1 equals this fixed packed value, the pan l2 is taken as 0.
                val m1 = MathUtil.centroid(rb, true); val c = PointOffset.equal(m1, 9205357640488583168L)
                var l1 = 0L
                val l2 = if (c) 0L else PointOffset.minus(m1, MathUtil.centroid(rb, false))
                // For example, a zoom of 3.5 with a factor of 1.2 gives 4.2, which is clamped to
                // 4.0.
                i.set((i.get() * f).coerceIn(1.0f, 4.0f))
                // A zoom of exactly 1 resets the offset to 0 (l1 stays 0). Otherwise the offset
                // grows by zoom times pan. At zoom 2, a pan of (10, 0) adds (20, 0).
                if (i.get() != 1.0f) { l1 = PointOffset.plus((bt.value as PointOffset).packedValue, PointOffset.times(i.get(), l2)) }
                bt.value = PointOffset(l1)
                // Consuming every change keeps other handlers from acting on the same gesture.
                // Both states are cleared while zooming.
                for (item in a1) { (item as PointerInputChange).consume() }
                (`$selectionState` as MutableState<Any?>).value = null
                (`$document` as MutableState<Any?>).value = null
            }
            var i2 = 0
            if (!a1.isEmpty()) { for (item in a1) { if ((item as PointerInputChange).pressed) { i2 = 1; break } } }
            // The gesture ends once every pointer is up.
            if (i2 == 0) return Unit
            flow = l; resumeState = 2
            o2 = l.awaitEvent(PointerEventPass.Main, this)
            if (o2 == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        }
    }

    /**
     * In this kind, $textDraft$delegate is the scope, $document the PressScope, $textFieldState
     * the press handler and $selectionState the tap callback.
     */
    private fun invokeSuspendSync(result: Any?): Any? {
        val y = `$textDraft$delegate` as CoroutineScope
        val rd = `$document` as PressScope
        val k = resumeState
        val l: AwaitPointerEventScope
        val o3: Any?
        if (k != 0) {
            if (k != 1) {
                if (k == 2) {
                    ResultKt.throwOnFailure(result)
                    return syncTail(y, rd, result)
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            } else {
                l = flow as AwaitPointerEventScope
                ResultKt.throwOnFailure(result)
                o3 = result
            }
        } else {
            ResultKt.throwOnFailure(result)
            l = flow as AwaitPointerEventScope
            // PressResetLambda is launched, not awaited, before each gesture waits for its press.
            CoroutineLauncher.launch(y, null, PressResetLambda(rd, null, 0), 3)
            flow = l; resumeState = 1
            o3 = TimedWaitStep.awaitDown(l, this, 3)
            if (o3 == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        }
        val yb = o3 as PointerInputChange
        yb.consume()
        val c = `$textFieldState` as Function3<Any?, Any?, Any?, Any?>
        // The handler runs only when it is not TimedWaitStep.noPressHandler.
        if (c !== TimedWaitStep.noPressHandler) {
            CoroutineLauncher.launch(y, null, PressCallbackLambda(c, rd, yb, null, 0), 3)
        }
        // flow is cleared because the scope is not needed after the release.
        flow = null; resumeState = 2
        val o2 = TimedWaitStep.awaitUp(l, PointerEventPass.Main, this)
        if (o2 == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        return syncTail(y, rd, o2)
    }

    private fun syncTail(y: CoroutineScope, rd: PressScope, value: Any?): Any? {
        // A null change launches PressFinishLambda with 0. A change is consumed, PressFinishLambda
        // is launched with 1, and $selectionState receives its position.
        val yb = value as PointerInputChange?
        if (yb == null) CoroutineLauncher.launch(y, null, PressFinishLambda(rd, null, 0), 3)
        else {
            yb.consume(); CoroutineLauncher.launch(y, null, PressFinishLambda(rd, null, 1), 3)
            val zz = `$selectionState` as Function1<Any?, Any?>; val c = yb.position
            zz.invoke(c)
        }
        return Unit
    }
}
