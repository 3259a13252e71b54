package unnamed;

/** kotlin.ResultKt for the Kotlin callers, to which the library's throwOnFailure is internal. */
public final class ResultKt {
	public static void throwOnFailure(Object result) {
		kotlin.ResultKt.throwOnFailure(result);
	}

	public static Object createFailure(Throwable exception) {
		return kotlin.ResultKt.createFailure(exception);
	}
}
