/*
 * Bound property reference whose get reads the receiver i. Kind 2 returns the receiver's simple
 * class name, and every other kind returns the receiver's State value. a delegates to get, and c
 * returns the reference itself.
 */
package unnamed;

import androidx.compose.runtime.State;

public final class StatePropertyReference extends BoundPropertyReference implements PropertyRef0 {
	public final int kind;

	@Override
	public final Object a() {
		return this.get();
	}

	@Override
	public final CallableRef c() {
		return this;
	}

	@Override
	public final Object get() {
		switch (this.kind) {
			case 0 -> {
				return ((State) this.i).getValue();
			}
			case 1 -> {
				return ((State) this.i).getValue();
			}
			case 2 -> {
				return this.i.getClass().getSimpleName();
			}
			default -> {
				return ((State) this.i).getValue();
			}
		}
	}

	/**
	 * flags is passed to the superclass last; kind is kept here and chooses the branch in get.
	 */
	public StatePropertyReference(int flags, int kind, Class owner, Object receiver, String name, String signature) {
		super(receiver, owner, name, signature, flags);
		this.kind = kind;
	}
}
