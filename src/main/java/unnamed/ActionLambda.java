/*
 * Bundles up to four captured values with a branch number and, when invoked with no arguments,
 * runs the action that branch selects. The actions are: forwarding to one of two dialog wrappers,
 * focusing a text field and signalling an IME action, rebuilding an animation target when its
 * bounds change, or launching bottom-sheet tasks on a coroutine scope. The branch is fixed at
 * construction. Each case casts the untyped slots to the types it expects, so a slot of the wrong
 * type fails with ClassCastException only when invoke runs.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.material3.ModalBottomSheetProperties;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SheetValue;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.window.DialogProperties;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class ActionLambda extends Lambda<Object> implements Function0<Object> {
    /**
     * Selects the case in invoke; 0 to 3 have their own cases and any other value falls to
     * default.
     */
    public final int branch;
    /**
     * first through fourth are untyped slots whose meaning depends on branch; the casts in each
     * case show what each slot must hold.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Fixes branch 3 and fills the slots out of parameter order: sheetState to first, onComplete
     * to second, scope to third and animation to fourth, matching the casts in case 3.
     */
    public ActionLambda(SheetState sheetState, CoroutineScope scope, Animatable animation, Function0 onComplete) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.branch = 3;
        this.first = sheetState;
        this.third = scope;
        this.fourth = animation;
        this.second = onComplete;
    }

    /**
     * Stores a to d in first to fourth in order; the caller must pair branch with slot values of
     * the types that case casts to.
     */
    public ActionLambda(Object a, Object b, Object c, Object d, int branch) {
        super(0);
        this.branch = branch;
        this.first = a;
        this.second = b;
        this.third = c;
        this.fourth = d;
    }

    @Override
    public final Object invoke() {
        int branch = this.branch;
        // Cases 0, 2, 3 and default return Unit; case 1 returns Boolean.TRUE instead.
        Unit unit = Unit.INSTANCE;

        switch (branch) {

            // Hands second, third and fourth to d on the DialogWrapperRef held in first.
            case 0: {
                ((DialogWrapperRef) this.first)
                        .d((Function0) this.second, (DialogProperties) this.third, (LayoutDirection) this.fourth);
                return unit;
            }

            case 1: {
                Object firstValue = this.first;
                Object secondValue = this.second;
                Object thirdValue = this.third;
                Object fourthValue = this.fourth;

                LegacyTextFieldState condition = (LegacyTextFieldState) firstValue;

                boolean enabled = condition.getHasFocus();

                // Focus is requested only when the text field state lacks it, so an already
                // focused field is left alone.
                if (!enabled) {
                    ((FocusRequester) secondValue).requestFocus();
                }

                ImeOptionsRef event = (ImeOptionsRef) thirdValue;
                // When event.d is 7 or 8 the branch returns at once and nothing is emitted to the
                // flow.
                if (event.d == 7 || event.d == 8) {
                    return Boolean.TRUE;
                }

                ea holder = (ea) fourthValue;
                MutableSharedFlow job = holder.i();

                // i may return null, in which case no signal is sent.
                if (job != null) {
                    // tryEmit does not suspend; if the flow cannot take the value at once it
                    // returns false, and that result is discarded here.
                    job.tryEmit(unit);
                }

                // This branch reports TRUE on every path, whether or not focus was requested or a
                // signal emitted.
                return Boolean.TRUE;
            }

            case 2: {
                Number firstNum = (Number) this.first;
                Number secondNum = (Number) this.third;
                TransitionAnimationState state = (TransitionAnimationState) this.second;

                // Number.equals is type-sensitive, so an Integer 1 compared with a stored Long 1
                // counts as changed and triggers a rebuild. When both values equal the stored
                // ones, for example stored 0 and 100 with new 0 and 100, nothing is touched and
                // Unit is returned.
                if (!firstNum.equals(state.h) ||
                        !secondNum.equals(state.i)) {

                    IndexedTransformer transformer =
                            (IndexedTransformer) this.fourth;

                    state.h = firstNum;
                    state.i = secondNum;

                    // The replacement TargetAnimation is built after h and i are updated, from the
                    // transformer in fourth, state.j and the new pair.
                    state.l = new TargetAnimation(
                            transformer,
                            state.j,
                            firstNum,
                            secondNum,
                            null
                    );

                    // These three writes happen only on the changed path, right after the new
                    // animation is installed.
                    state.p.b.setValue(Boolean.TRUE);
                    state.m = false;
                    state.n = true;
                }

                return unit;
            }

            case 3: {
                CoroutineScope scope = (CoroutineScope) this.third;
                SheetState sheetState = (SheetState) this.first;

                // Both conditions must hold; a non-expanded sheet, or an expanded one without a
                // PartiallyExpanded anchor, takes the second path.
                boolean shouldPeek =
                        sheetState.getCurrentValue() == SheetValue.Expanded &&
                                sheetState.getHasPartiallyExpandedState();

                // An expanded sheet that also has a PartiallyExpanded anchor starts two tasks and
                // never hands over the Function0 in second. Only the other path attaches it, through H.
                if (shouldPeek) {
                    // Launches a job built from r21 and the Animatable in fourth, then a SheetTask
                    // with mode 0, both on the same scope and neither awaited here.
                    ScopeBuilders.z(scope, null,
                            new r21(3,
                                    (Animatable) this.fourth,
                                    null),
                            3);

                    ScopeBuilders.z(scope, null,
                            new SheetTask(sheetState, null, 0),
                            3);

                    return unit;
                }

                // The SheetTask with mode 1 is launched and JobCompletionHandler(1, ...) is
                // attached to the returned job; kotlinx runs such a handler once the job completes
                // normally, fails or is cancelled.
                ScopeBuilders.z(scope, null,
                        new SheetTask(sheetState, null, 1),
                        3).invokeOnCompletion(new JobCompletionHandler(1,
                        (Function0) this.second));

                return unit;
            }

            // Any branch other than 0 to 3 passes second, third and fourth to c on the
            // SheetDialogWrapper in first.
            default: {
                ((SheetDialogWrapper) this.first).c((Function0) this.second,
                        (ModalBottomSheetProperties) this.third,
                        (LayoutDirection) this.fourth);

                return unit;
            }
        }
    }
}
