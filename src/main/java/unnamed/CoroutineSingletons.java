package unnamed;

/** Kotlin's COROUTINE_SUSPENDED marker as the decompiled Kotlin state machines read it. */
public final class CoroutineSingletons {
	public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
}
