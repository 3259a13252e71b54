package unnamed;

import kotlin.jvm.functions.Function2;

/** Kotlin's Function2, whose invoke the decompiled code writes as h. */
public interface b01 extends Function2<Object, Object, Object> {
	Object h(Object first, Object second);

	@Override
	default Object invoke(Object first, Object second) {
		return h(first, second);
	}
}
