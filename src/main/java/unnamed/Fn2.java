package unnamed;

import kotlin.jvm.functions.Function2;

/** kotlin.jvm.functions.Function2 as the code names it. */
public interface Fn2 extends Function2<Object, Object, Object> {
}
