package unnamed;

import kotlinx.coroutines.CompletedExceptionally;

/** kotlinx's CompletedExceptionally, the state of a coroutine that failed with [error]. */
public class FailedResult extends CompletedExceptionally {
    public final Throwable error;

    public FailedResult(Throwable error, boolean handled) {
        super(error, handled);
        this.error = error;
    }
}
