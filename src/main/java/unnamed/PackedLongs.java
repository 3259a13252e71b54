/*
 * Gives sixteen final long fields value semantics: equals walks them from value1 to value16 and
 * stops at the first pair that fails, and hashCode folds every field into one int with a
 * multiplier of 31. The fields never change after construction, so both results stay the same for
 * an instance's whole life.
 */
package unnamed;

/**
 * Immutable holder of sixteen long values, compared pairwise with fx.c.
 */
public final class PackedLongs {
    public final long value1;
    public final long value10;
    public final long value11;
    public final long value12;
    public final long value13;
    public final long value14;
    public final long value15;
    public final long value16;
    public final long value2;
    public final long value3;
    public final long value4;
    public final long value5;
    public final long value6;
    public final long value7;
    public final long value8;
    public final long value9;

    /**
     * Parameters arrive in numeric order, value1 to value16, although the fields are declared in
     * text order (value1, value10 to value16, then value2 to value9); callers must pass values by
     * position, not by field layout.
     */
    public PackedLongs(long value1, long value2, long value3, long value4, long value5, long value6, long value7, long value8, long value9, long value10, long value11, long value12, long value13, long value14, long value15, long value16) {
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
        this.value5 = value5;
        this.value6 = value6;
        this.value7 = value7;
        this.value8 = value8;
        this.value9 = value9;
        this.value10 = value10;
        this.value11 = value11;
        this.value12 = value12;
        this.value13 = value13;
        this.value14 = value14;
        this.value15 = value15;
        this.value16 = value16;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Anything that is not a PackedLongs, null included, is unequal; subclasses can't occur
        // because the class is final.
        if (obj == null || !(obj instanceof PackedLongs)) {
            return false;
        }
        PackedLongs packedLongs = (PackedLongs) obj;
        // The first failing pair returns false at once, so later fields are not compared; all
        // sixteen must pass for the result to be true.
        if (!fx.c(this.value1, packedLongs.value1)) {
            return false;
        }
        if (!fx.c(this.value2, packedLongs.value2)) {
            return false;
        }
        if (!fx.c(this.value3, packedLongs.value3)) {
            return false;
        }
        if (!fx.c(this.value4, packedLongs.value4)) {
            return false;
        }
        if (!fx.c(this.value5, packedLongs.value5)) {
            return false;
        }
        if (!fx.c(this.value6, packedLongs.value6)) {
            return false;
        }
        if (!fx.c(this.value7, packedLongs.value7)) {
            return false;
        }
        if (!fx.c(this.value8, packedLongs.value8)) {
            return false;
        }
        if (!fx.c(this.value9, packedLongs.value9)) {
            return false;
        }
        if (!fx.c(this.value10, packedLongs.value10)) {
            return false;
        }
        if (!fx.c(this.value11, packedLongs.value11)) {
            return false;
        }
        if (!fx.c(this.value12, packedLongs.value12)) {
            return false;
        }
        if (!fx.c(this.value13, packedLongs.value13)) {
            return false;
        }
        if (!fx.c(this.value14, packedLongs.value14)) {
            return false;
        }
        if (!fx.c(this.value15, packedLongs.value15)) {
            return false;
        }
        if (!fx.c(this.value16, packedLongs.value16)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = fx.h;
        // value1 seeds the chain: its Long.hashCode, (int)(v ^ (v >>> 32)), is multiplied by 31,
        // so value1 = 1 starts the result at 31.
        int result2 = Long.hashCode(this.value1) * 31;
        // value2 to value15 each pass through ve1.d in numeric order, together with the previous
        // result and 31.
        int result3 = ve1.d(this.value2, result2, 31);
        int result4 = ve1.d(this.value3, result3, 31);
        int result5 = ve1.d(this.value4, result4, 31);
        int result6 = ve1.d(this.value5, result5, 31);
        int result7 = ve1.d(this.value6, result6, 31);
        int result8 = ve1.d(this.value7, result7, 31);
        int result9 = ve1.d(this.value8, result8, 31);
        int result10 = ve1.d(this.value9, result9, 31);
        int result11 = ve1.d(this.value10, result10, 31);
        int result12 = ve1.d(this.value11, result11, 31);
        int result13 = ve1.d(this.value12, result12, 31);
        int result14 = ve1.d(this.value13, result13, 31);
        int result15 = ve1.d(this.value14, result14, 31);
        int result16 = ve1.d(this.value15, result15, 31);
        // value16's hash is added last, with no further multiply by 31.
        return Long.hashCode(this.value16) + result16;
    }
}
