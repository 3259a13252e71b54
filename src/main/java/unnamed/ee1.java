package unnamed;

import kotlin.jvm.internal.Lambda;

/** Kotlin's Lambda base: a function object of the given arity. */
public abstract class ee1 extends Lambda<Object> {
	public ee1(int arity) {
		super(arity);
	}
}
