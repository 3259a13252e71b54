package unnamed;

public final class DefaultZeroCompat extends zg {
	/**
	 * Passes 0 to the zg constructor and adds nothing else.
	 */
	protected DefaultZeroCompat() {
		super(0);
	}
}
