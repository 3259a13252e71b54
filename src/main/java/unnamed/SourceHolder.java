package unnamed;

/**
 * Holds one zero-argument function, fixed at construction.
 */
public final class SourceHolder {
	public final ZeroArgFunction source;

	public SourceHolder(ZeroArgFunction source) {
		this.source = source;
	}
}
