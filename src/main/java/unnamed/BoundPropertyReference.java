/*
 * Base for bound property references: it passes the receiver to PropertyReference0Impl and also
 * keeps it in field i.
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference0Impl;

/** Kotlin's PropertyReference0Impl, bound: i is the receiver. */
public abstract class BoundPropertyReference extends PropertyReference0Impl {
	public final Object i;

	public BoundPropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
		super(receiver, owner, name, signature, flags);
		this.i = receiver;
	}
}
