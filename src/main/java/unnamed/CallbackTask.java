/*
 * Reacts to a failure in one of three ways, chosen by mode. Mode 0 disposes a handle, mode 1
 * passes the throwable to a KeyExtractor, and any other mode resumes a ResponseWriter with the
 * state machine's final state. isCancelled answers false for every mode.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;

public final class CallbackTask extends AbstractTask {
    public final int mode;
    public final Object target;

    public CallbackTask(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final boolean isCancelled() {
        switch (this.mode) {
            case 0:
                return false;
            case 1:
                return false;
            default:
                return false;
        }
    }

    @Override
    public final void onFailure(Throwable th) {
        Object obj = this.target;
        switch (this.mode) {
            // In the default branch the outcome comes from the stored state, not from th. A
            // failure is passed on only when that state is a FailedState; any other state is
            // unboxed and passed on as a value.
            case 0:
                ((DisposableHandle) obj).dispose();
                return;
            case 1:
                ((KeyExtractor) obj).apply(th);
                return;
            default:
                // Resume the waiting writer with the final state, as a failure if it ended with an error.
                StateMachine stateMachine = getStateMachine();
                Object state = StateMachine.STATE_UPDATER.get(stateMachine);
                boolean failed = state instanceof FailedState;
                ResumeTarget resumeTarget = (ResponseWriter) obj;
                if (failed) {
                    resumeTarget.resume(CursorColumns.createFailure(((FailedState) state).cause));
                } else {
                    resumeTarget.resume(StateValues.unbox(state));
                }
                return;
        }
    }
}
