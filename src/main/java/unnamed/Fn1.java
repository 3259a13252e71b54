package unnamed;

import kotlin.jvm.functions.Function1;

/** kotlin.jvm.functions.Function1 as the code names it. */
public interface Fn1 extends Function1<Object, Object> {
}
