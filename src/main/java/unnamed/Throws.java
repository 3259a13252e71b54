package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** The throw helpers that R8 outlined from the Kotlin code. */
public final class Throws {
    private Throws() {
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void indexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** A `when` over an enum met a constant it has no branch for. */
    public static void noWhenBranch() {
        throw new NoWhenBranchMatchedException();
    }

    /** Compose's requirePreconditionNotNull: a null value is an illegal argument. */
    public static void rejectNull(String message) {
        throw new IllegalArgumentException(message);
    }
}
