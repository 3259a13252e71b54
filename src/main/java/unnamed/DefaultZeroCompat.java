package unnamed;

public final class DefaultZeroCompat extends MergedRuntimeClass {
	/**
	 * Passes 0 to the MergedRuntimeClass constructor and adds nothing else.
	 */
	protected DefaultZeroCompat() {
		super(0);
	}
}
