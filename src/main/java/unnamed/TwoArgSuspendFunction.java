package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

/** Kotlin's Function3, whose invoke the decompiled code writes as g; for a suspend lambda the third is the continuation. */
public interface TwoArgSuspendFunction extends Function3<Object, Object, Object, Object> {
	Object g(Object first, Object second, Continuation<Object> continuation);

	@SuppressWarnings("unchecked")
	@Override
	default Object invoke(Object first, Object second, Object third) {
		return g(first, second, (Continuation<Object>) third);
	}
}
