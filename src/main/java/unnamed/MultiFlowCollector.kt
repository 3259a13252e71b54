/*
 * Packs several unrelated flow collectors into one class: label picks a branch of n, and each
 * branch casts receiver, scope and block to its own types, so the same field can hold a job
 * reference, a state, a snackbar host or a database. Labels 0, 4 and 5 are suspending state
 * machines that keep their progress in a CollectState or DownstreamCollectState continuation and
 * may return COROUTINE_SUSPENDED. Labels 2 and 6 can also suspend while showing a snackbar. The
 * remaining branches update Compose state, call callbacks or pass work to ScopeBuilders.z, and
 * then return Unit. Any other label, such as the 8 set by the first constructor, goes to
 * UndispatchedContext.U.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material3.SnackbarHostState
import androidx.room.RoomDatabase
import com.scanmate.app.R
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class MultiFlowCollector : EmitCollector {
    /**
     * Chooses the branch of n. It is fixed at construction, so one instance always behaves as the
     * same collector.
     */
    @JvmField val label: Int
    /**
     * Untyped so that each label can store what its branch needs; a value of the wrong type fails
     * with ClassCastException when that branch casts it.
     */
    @JvmField val receiver: Any?
    @JvmField val scope: Any?
    @JvmField val block: Any?

    constructor(downstream: EmitCollector, context: CoroutineContext) {
        // With this constructor n always takes the final branch, which hands receiver, value,
        // scope and block to UndispatchedContext.U.
        this.label = 8
        this.receiver = context
        // Computed once from context here, then handed to UndispatchedContext.U with every value.
        this.scope = ThreadContextElements.U(context)
        this.block = ReviewSuspendBlocks(downstream, null, 18)
    }

    /**
     * General form: the caller must supply receiver, scope and block of the types the chosen
     * label's branch casts to, for example a Ref.BooleanRef, an EmitCollector and a predicate for
     * label 4.
     */
    constructor(receiver: Any?, scope: Any?, block: Any?, label: Int) {
        this.label = label
        this.receiver = receiver
        this.scope = scope
        this.block = block
    }

    /**
     * Label 6 reads receiver as the SnackbarHostState host and scope as the Context, so host and context go into
     * those two fields.
     */
    constructor(block: Function2<Any?, Any?, Any?>, host: SnackbarHostState, context: Context) {
        this.label = 6
        this.block = block
        this.receiver = host
        this.scope = context
    }

    override fun n(value: Any?, continuation: Continuation<Any?>): Any? {
        var self = this
        var item = value
        val suspended: Any? = COROUTINE_SUSPENDED
        val block = this.block
        val scope = this.scope
        // Unit is the default return. Branches replace it with COROUTINE_SUSPENDED when a call
        // suspends, or return null on an unexpected state.
        var result: Any? = Unit
        val receiver = this.receiver
        when (label) {
            0 -> {
                val cont: CollectState
                // A CollectState whose o has the sign bit set is reused after that bit is cleared,
                // so the state saved in o, k and l carries across a resume; any other continuation
                // is wrapped in a new CollectState.
                if (continuation is CollectState && (continuation.o and Int.MIN_VALUE) != 0) {
                    continuation.o = continuation.o - Int.MIN_VALUE
                    cont = continuation
                } else {
                    cont = CollectState(this, continuation)
                }
                val stateResult = cont.m
                val state = cont.o
                // State 1 means the previousJob.P call suspended; k and l give back the collector
                // and value that were saved before it.
                if (state != 0) {
                    if (state != 1) {
                        BranchFailures.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    item = cont.l
                    self = cont.k
                    o6.M(stateResult)
                } else {
                    o6.M(stateResult)
                    // Cancel the previously launched job and wait for it before launching the next one
                    val previousJob = (receiver as Ref.ObjectRef<Any?>).h as Job?
                    if (previousJob != null) {
                        previousJob.g(ChildCancelledException())
                        // Saved before P so that the code after the resume uses this collector and
                        // value.
                        cont.k = this
                        cont.l = value
                        cont.o = 1
                        if (previousJob.P(cont) === suspended) {
                            return suspended
                        }
                    }
                }
                // The new job is stored in the ref, so the next value finds it as previousJob.
                val jobRef = self.receiver as Ref.ObjectRef<Any?>
                val launchScope = self.scope as CoroutineScope
                jobRef.h = ScopeBuilders.z(launchScope, null, LatestValueLaunch(self.block as Function2<*, *, *>, item, launchScope, null, 0), 1)
                return result
            }
            1 -> {
                // Label 1: a false value stores false. A true value stores the Boolean returned by
                // the function held in block's State, called with nb.a.f() and nb.d.getValue().
                val booleanValue = value as Boolean
                val nb = scope as nb3
                (receiver as MutableState<Any?>).setValue(
                    if (booleanValue) ((block as State<*>).getValue() as Function2<Any?, Any?, Any?>).invoke(nb.a.f(), nb.d.getValue()) as Boolean else false
                )
                return result
            }
            2 -> {
                // Label 2 uses the fields in a different order from label 6: scope is the host,
                // block is the Context and receiver is the success callback.
                val host = scope as SnackbarHostState
                val event = value as ExportResult
                val context = block as Context
                if (event == ExportSucceeded.INSTANCE) {
                    (receiver as Function0<Any?>).invoke()
                } else {
                    val shown: Any?
                    if (event == CropNotFound.INSTANCE) {
                        val string = context.getString(R.string.crop_not_found)
                        // If the snackbar call returns COROUTINE_SUSPENDED, that value is passed
                        // up as the result; otherwise Unit is returned.
                        shown = SnackbarCalls.b(host, string, null, continuation, 14)
                        if (shown !== suspended) {
                            return result
                        }
                    } else {
                        if (event != ExportFailed.INSTANCE) {
                            // Any other ExportResult goes to noWhenBranchMatched; if that call
                            // returns, n returns null.
                            BranchFailures.noWhenBranchMatched()
                            return null
                        }
                        val string = context.getString(R.string.export_failed)
                        shown = SnackbarCalls.b(host, string, null, continuation, 14)
                        if (shown !== suspended) {
                            return result
                        }
                    }
                    result = shown
                }
                return result
            }
            3 -> {
                // Label 3: receiver is the list of interactions that are still active, kept in the
                // order they arrived.
                val interaction = value as Interaction
                val list = receiver as ArrayList<Any?>
                // Each HoverInteraction.Enter, FocusInteraction.Focus or PressInteraction.Press is added, and its matching HoverInteraction.Exit, FocusInteraction.Unfocus or PressInteraction.Release removes the item
                // it refers to; PressInteraction.Cancel only removes.
                if (interaction is HoverInteraction.Enter) {
                    list.add(interaction)
                } else if (interaction is HoverInteraction.Exit) {
                    list.remove(interaction.a)
                } else if (interaction is FocusInteraction.Focus) {
                    list.add(interaction)
                } else if (interaction is FocusInteraction.Unfocus) {
                    list.remove(interaction.a)
                } else if (interaction is PressInteraction.Press) {
                    list.add(interaction)
                } else if (interaction is PressInteraction.Release) {
                    list.remove(interaction.a)
                } else if (interaction is PressInteraction.Cancel) {
                    list.remove(interaction.a)
                }
                // On every interaction, the value that yw.u0 picks from the updated list is passed
                // with block's ElevationAnimatable to a new e1, which is started through
                // ScopeBuilders.z in scope.
                val current = yw.u0(list) as Interaction?
                ScopeBuilders.z(scope as CoroutineScope, null, e1(block as ElevationAnimatable, current, null, 24), 3)
                return result
            }
            // Label 4 drops values while the predicate in block returns true. The first value it
            // rejects is emitted and receiver's flag is set, so later values skip the predicate.
            // Example: the predicate x < 3 over 1, 2, 3, 1 emits 3 and then 1.
            4 -> {
                val cont: CollectState
                if (continuation is CollectState && (continuation.o and Int.MIN_VALUE) != 0) {
                    continuation.o = continuation.o - Int.MIN_VALUE
                    cont = continuation
                } else {
                    cont = CollectState(this, continuation)
                }
                var stateResult = cont.m
                val state = cont.o
                // States 1 and 3 resume after an emit has finished and only return Unit. State 2
                // resumes with the predicate's result in stateResult and the value saved in l.
                if (state != 0) {
                    if (state == 1) {
                        o6.M(stateResult)
                        return result
                    }
                    if (state != 2) {
                        if (state != 3) {
                            BranchFailures.fail("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        o6.M(stateResult)
                        return result
                    }
                    item = cont.l
                    self = cont.k
                    o6.M(stateResult)
                } else {
                    o6.M(stateResult)
                    // Once the predicate has failed, every value is passed straight through
                    if ((receiver as Ref.BooleanRef).h) {
                        val downstream = scope as EmitCollector
                        cont.o = 1
                        if (downstream.n(value, cont) === suspended) {
                            return suspended
                        }
                        return result
                    }
                    val predicate = block as Function2<Any?, Any?, Any?>
                    cont.k = this
                    cont.l = value
                    cont.o = 2
                    stateResult = predicate.invoke(value, cont)
                    if (stateResult === suspended) {
                        return suspended
                    }
                }
                if (!(stateResult as Boolean)) {
                    (self.receiver as Ref.BooleanRef).h = true
                    val downstream = self.scope as EmitCollector
                    // k and l are cleared because nothing is needed after this emit.
                    cont.k = null
                    cont.l = null
                    cont.o = 3
                    if (downstream.n(item, cont) === suspended) {
                        return suspended
                    }
                }
                return result
            }
            // Label 5: receiver is the downstream collector, scope is the RoomDatabase and block
            // is the function given to RoomSuspending.Y. Whatever Y returns is emitted once.
            5 -> {
                val cont: DownstreamCollectState
                if (continuation is DownstreamCollectState && (continuation.l and Int.MIN_VALUE) != 0) {
                    continuation.l = continuation.l - Int.MIN_VALUE
                    cont = continuation
                } else {
                    cont = DownstreamCollectState(this, continuation)
                }
                var stateResult = cont.k
                val state = cont.l
                val downstream: EmitCollector
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            o6.M(stateResult)
                            return result
                        }
                        BranchFailures.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // The downstream collector is kept in the continuation across the RoomSuspending.Y
                    // suspension and then released before the emit.
                    downstream = cont.m
                    o6.M(stateResult)
                } else {
                    o6.M(stateResult)
                    downstream = receiver as EmitCollector
                    val xm = scope as RoomDatabase
                    val zz = block as Function1<Any?, Any?>
                    cont.m = downstream
                    cont.l = 1
                    stateResult = RoomSuspending.Y(cont, zz, xm, true, false)
                    if (stateResult === suspended) {
                        return suspended
                    }
                }
                // State 2 marks the emit, and a resume in that state only returns Unit.
                cont.m = null
                cont.l = 2
                if (downstream.n(stateResult, cont) === suspended) {
                    return suspended
                }
                return result
            }
            6 -> {
                // Label 6: ImportSucceeded passes its first and second to block. ImportFailed
                // shows the import_failed snackbar and returns COROUTINE_SUSPENDED only if that
                // call suspends.
                val event = value as ImportResult
                if (event is ImportSucceeded) {
                    val callback = block as Function2<Any?, Any?, Any?>
                    callback.invoke(event.first, event.second)
                } else if (event == ImportFailed.INSTANCE) {
                    val host = receiver as SnackbarHostState
                    val string = (scope as Context).getString(R.string.import_failed)
                    val shown = SnackbarCalls.b(host, string, null, continuation, 14)
                    if (shown === suspended) {
                        result = shown
                    }
                } else {
                    // Any other ImportResult returns null if noWhenBranchMatched returns.
                    BranchFailures.noWhenBranchMatched()
                    result = null
                }
                return result
            }
            7 -> {
                // Label 7 acts only when receiver's list holds more than one item. With a list of
                // one, the value is ignored; otherwise scope's state becomes true and selected.c
                // is passed to block.i.
                val selected = value as rk
                if (((receiver as State<*>).getValue() as List<*>).size > 1) {
                    (scope as MutableState<Any?>).setValue(true)
                    (block as SelectionTarget).i(selected.c)
                }
                return result
            }
            else -> {
                // A COROUTINE_SUSPENDED from U is passed on; any other result becomes Unit.
                val dispatched = UndispatchedContext.U(receiver as CoroutineContext, value, scope, block as ReviewSuspendBlocks, continuation)
                return if (dispatched === suspended) dispatched else result
            }
        }
    }
}
