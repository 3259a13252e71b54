package unnamed;

import kotlin.jvm.functions.Function1;

/** kotlin's Function1 whose body is l. */
public interface zz0 extends Function1<Object, Object> {
    Object l(Object input);

    @Override
    default Object invoke(Object input) {
        return l(input);
    }
}
