package unnamed;

import kotlin.jvm.internal.TypeIntrinsics;

/** The stdlib's check before a cast to a function type. */
public final class ArityChecks {
    private ArityChecks() {
    }

    /** Throws ClassCastException unless [function] is a Kotlin function taking [arity] arguments. */
    public static Object checkArity(int arity, Object function) {
        return TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, arity);
    }
}
