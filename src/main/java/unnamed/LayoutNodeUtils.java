package unnamed;

public abstract class LayoutNodeUtils {
	public static final DensityRef defaultPolicy;

	public static final ComposeOwner requireOwner(LayoutNodeRef node) {
		ComposeOwner owner = node.owner;
		if (owner == null) {
			// A detached node never yields a result: after ThreadContextElements.X, throw null still throws if that
			// call returns.
			ThreadContextElements.X("LayoutNode should be attached to an owner");
			throw null;
		} else {
			return owner;
		}
	}

	static {
		defaultPolicy = NullSafeObjects.newDefault();
	}
}
