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

	/** The subclass's create; one that makes itself anew in invoke keeps the library's (unsupported) create. */
	public Continuation p(Continuation completion, Object value) {
		return super.create(value, completion);
	}

	@Override
	public final Continuation create(Object value, Continuation completion) {
		return p(completion, value);
	}
}
