/*
 * Continuation that stores the value it is resumed with and re-enters its StateMachine's runState.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public StateMachine sink;
    public long position;
    public Object result;
    public int labelFlags;
    public final StateMachine target;

    public ResumeContinuation(StateMachine stateMachine, ContinuationImpl continuation) {
        super(continuation);
        this.target = stateMachine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of labelFlags before re-entering runState with 0L, null and this
        // continuation.
        this.labelFlags |= Integer.MIN_VALUE;
        return this.target.runState(0L, null, this);
    }
}
