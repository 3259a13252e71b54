package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Kotlin's SuspendLambda, whose create(value, completion) the decompiled subclasses write as
 * p(completion, value).
 */
public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda {
	protected SuspendLambda(int arity, Continuation completion) {
		super(arity, completion);
	}

	public abstract Continuation p(Continuation completion, Object value);

	@Override
	public final Continuation create(Object value, Continuation completion) {
		return p(completion, value);
	}
}
