package unnamed;

import kotlin.jvm.functions.Function3;

/** kotlin.jvm.functions.Function3 as the code names it. */
public interface Fn3 extends Function3<Object, Object, Object, Object> {
}
