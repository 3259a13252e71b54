package unnamed;

import kotlin.jvm.functions.Function2;

/** Kotlin's Function2 under the name the decompiled code gives it. */
public interface TwoArgFunction extends Function2<Object, Object, Object> {
}
