package unnamed;

import kotlin.jvm.functions.Function0;

/** kotlin.jvm.functions.Function0 as the code names it. */
public interface Fn0 extends Function0<Object> {
}
