package unnamed;

import kotlin.jvm.functions.Function1;

/** kotlin's Function1 whose body is apply. */
public interface KeyExtractor extends Function1<Object, Object> {
    Object apply(Object input);

    @Override
    default Object invoke(Object input) {
        return apply(input);
    }
}
