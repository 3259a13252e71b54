/*
 * Wraps Math.max as a two-argument function object: invoke reads both arguments as Numbers, takes
 * the larger int value and boxes it again; INSTANCE is the shared copy.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class MaxFunction extends i01 implements Function2<Object, Object, Object> {
    public static final MaxFunction INSTANCE = new MaxFunction(2, ho1.class, "max", "max(II)I", 1);

    @Override
    public final Object invoke(Object p1, Object p2) {
        return Integer.valueOf(Math.max(((Number) p1).intValue(), ((Number) p2).intValue()));
    }

    public MaxFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
