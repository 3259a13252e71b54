package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.ThreadContextKt;

/** kotlinx's threadContextElements(context) (internal there): what withContextUndispatched installs in the thread. */
public final class hb1 {
	public static Object U(CoroutineContext context) {
		return ThreadContextKt.threadContextElements(context);
	}

	/** Throws IllegalStateException with the message. */
	public static void X(String message) {
		throw new IllegalStateException(message);
	}
}
