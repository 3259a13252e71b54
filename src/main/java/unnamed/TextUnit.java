/*
 * Packs a text size into one long. The low 32 bits hold the float value's bits, and bits 32 to 39
 * select one of three type entries: unspecified, sp or em. Static helpers decode a packed long and
 * render it, while instances only wrap the long for equality and printing.
 */
package unnamed;

public final class TextUnit {
    public final long packedValue;

    public static final TextUnitTypeValue[] typeScales = new TextUnitTypeValue[]{
            new TextUnitTypeValue(0L),  // Unspecified
            new TextUnitTypeValue(4294967296L),  // Sp  (1L << 32)
            new TextUnitTypeValue(8589934592L)   // Em  (2L << 32)
    };

    public static final long unspecified = TextUnitPacking.w(Float.NaN, 0L);

    // Constructor
    public TextUnit(long packed) {
        this.packedValue = packed;
    }

    public static final boolean unitsEqual(long lhs, long rhs) {
        return lhs == rhs;
    }

    public static final long typeOf(long unitPacked) {
        // The mask keeps bits 32 to 39; an index above 2 has no entry and throws
        // ArrayIndexOutOfBoundsException.
        long index = (unitPacked & 0xFF00000000L) >>> 32;
        return typeScales[(int) index].a;
    }

    public static final float valueOf(long unitPacked) {
        // Reinterprets the low 32 bits as float bits, so low bits 0x41600000 read as 14.0f.
        return Float.intBitsToFloat((int) (unitPacked & 0xFFFFFFFFL));
    }

    public static String toDisplayString(long unitPacked) {
        long type = typeOf(unitPacked);

        if (TextUnitTypeValue.a(type, 0L)) {          // Unspecified
            return "Unspecified";
        } else if (TextUnitTypeValue.a(type, 4294967296L)) {  // Sp
            // Float concatenation uses Java's default float text, so 14.0f becomes "14.0.sp".
            return valueOf(unitPacked) + ".sp";
        } else if (TextUnitTypeValue.a(type, 8589934592L)) {  // Em
            return valueOf(unitPacked) + ".em";
        } else {
            return "Invalid";
        }
    }

    @Override
    public final boolean equals(Object other) {
        // Compares raw packed bits, so two NaN values with different bit patterns are unequal.
        return other instanceof TextUnit && this.packedValue == ((TextUnit) other).packedValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(packedValue);
    }

    @Override
    public final String toString() {
        return toDisplayString(packedValue);
    }
}
