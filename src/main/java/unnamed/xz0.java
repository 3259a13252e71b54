package unnamed;

import kotlin.jvm.functions.Function0;

/** Kotlin's Function0, whose invoke the decompiled code writes as a. */
public interface xz0 extends Function0<Object> {
	Object a();

	@Override
	default Object invoke() {
		return a();
	}
}
