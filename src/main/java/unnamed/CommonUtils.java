package unnamed;

import androidx.compose.ui.unit.ConstraintsKt;

import kotlin.jdk7.AutoCloseableKt;

/** Library helpers under one name: ui-unit's createConstraints and the stdlib's AutoCloseable.closeFinally. */
public final class CommonUtils {
    private CommonUtils() {
    }

    /** Constraints packed from the four bounds. */
    public static long createConstraints(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return ConstraintsKt.createConstraints(minWidth, maxWidth, minHeight, maxHeight);
    }

    /** Closes [closeable]; a failure while closing is added to [cause] when there is one. */
    public static void closeFinally(AutoCloseable closeable, Throwable cause) {
        AutoCloseableKt.closeFinally(closeable, cause);
    }
}
