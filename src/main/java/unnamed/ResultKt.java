package unnamed;

/** kotlin.ResultKt.throwOnFailure, which Kotlin source cannot call (it is internal), for the decompiled Kotlin files. */
public final class ResultKt {
    private ResultKt() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
