package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.internal.ScopeCoroutine;

/** kotlinx's ScopeCoroutine with the completion steps of an undispatched start (AppUtils.runUndispatched). */
public class ScopedCoroutine<T> extends ScopeCoroutine<T> {

    public ScopedCoroutine(CoroutineContext context, Continuation<? super T> continuation) {
        super(context, continuation);
    }

    /**
     * JobSupport.makeCompletingOnce: completes with [proposedUpdate] and returns the final state, or
     * COMPLETING_WAITING_CHILDREN. A failed state comes back as a FailedResult.
     */
    public final Object tryComplete(Object proposedUpdate) {
        Object state = makeCompletingOnce$kotlinx_coroutines_core(proposedUpdate);
        if (state instanceof CompletedExceptionally && !(state instanceof FailedResult)) {
            CompletedExceptionally failed = (CompletedExceptionally) state;
            return new FailedResult(failed.cause, failed.getHandled());
        }
        return state;
    }

    /** The same completion, used when the dispatcher itself failed. */
    public final Object completeWith(Object proposedUpdate) {
        return tryComplete(proposedUpdate);
    }

    /**
     * kotlinx 1.10's afterCompletionUndispatched, a no-op in ScopeCoroutine. The kotlinx-coroutines
     * 1.9 on the classpath has no such step.
     */
    public void afterUndispatched() {
    }
}
