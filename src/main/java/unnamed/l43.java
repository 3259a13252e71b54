package unnamed;

import kotlin.coroutines.Continuation;

/** Kotlin's SuspendLambda as EditsLoader writes it: invokeSuspend is s. */
public abstract class l43 extends SuspendLambda {
	protected l43(int arity, Continuation completion) {
		super(arity, completion);
	}

	public abstract Object s(Object result);

	@Override
	protected final Object invokeSuspend(Object result) {
		return s(result);
	}
}
