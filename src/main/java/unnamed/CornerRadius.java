/*
 * Treats a long as a pair of floats, X in the high 32 bits and Y in the low 32 bits, so radii can
 * be read, compared and printed without allocating an object.
 */
package unnamed;

public abstract class CornerRadius {
    public static final int FLAGS;
    public static final long ZERO;

    static {
        FLAGS = 0;
        ZERO = NullSafeObjects.packFloatPair(0.0f, 0.0f);
    }

    /**
     * Compares the raw packed bits, so two radii match only when both halves have identical float
     * bit patterns.
     */
    public static final boolean areEqual(long j, long j2) {
        return j == j2;
    }

    public static final float getX(long j) {
        return Float.intBitsToFloat((int) (j >> 32));
    }

    public static final float getY(long j) {
        return Float.intBitsToFloat((int) (j & 4294967295L));
    }

    public static String describe(long j) {
        // Equal halves print as a single value; any difference, however small, switches to the
        // two-value form.
        if (getX(j) == getY(j)) {
            StringBuilder sb = new StringBuilder("CornerRadius.circular(");
            sb.append(NullSafeObjects.formatFloat(getX(j)));
            sb.append(')');
            return sb.toString();
        }
        StringBuilder sb2 = new StringBuilder("CornerRadius.elliptical(");
        sb2.append(NullSafeObjects.formatFloat(getX(j)));
        sb2.append(", ");
        sb2.append(NullSafeObjects.formatFloat(getY(j)));
        sb2.append(')');
        return sb2.toString();
    }
}
