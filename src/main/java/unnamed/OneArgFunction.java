package unnamed;

import kotlin.jvm.functions.Function1;

/** Kotlin's Function1 as the text field's value-change callback. */
public interface OneArgFunction extends Function1<Object, Object> {
    default Object onChange(Object value) {
        return invoke(value);
    }
}
