package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Kotlin's ContinuationImpl as the code names it. */
public abstract class Continuation2 extends ContinuationImpl {
	protected Continuation2(Continuation completion) {
		super(completion);
	}
}
