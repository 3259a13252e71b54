package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/** The stdlib's start of a suspend block that is not compiled as a continuation. */
public final class CoroutineStarts {
    private CoroutineStarts() {
    }

    /** Runs [block] with [receiver], wrapped so that [completion] gets its result. */
    public static Object startWrapped(Function2 block, Object receiver, Continuation completion) {
        return IntrinsicsKt.wrapWithContinuationImpl(block, receiver, completion);
    }
}
