package unnamed;

/** Kotlin's ResultKt.throwOnFailure as the decompiled Kotlin state machines call it. */
public final class ResultKt {
	public static void throwOnFailure(Object result) {
		kotlin.ResultKt.throwOnFailure(result);
	}
}
