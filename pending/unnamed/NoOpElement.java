package unnamed;

/**
 * A single element that is its own key; get, minusKey and plus go through PdfUiUtils, and fold
 * applies the operation once.
 */
public final class NoOpElement implements n70, o70 {
	public static final NoOpElement INSTANCE = new NoOpElement();

	@Override
	public final n70 get(o70 key) {
		return PdfUiUtils.getMatchingElement(this, key);
	}

	@Override
	public final p70 minusKey(o70 key) {
		return PdfUiUtils.getOrDefaultElement(this, key);
	}

	@Override
	public final o70 getKey() {
		return this;
	}

	@Override
	public final Object fold(Object initial, Function2 operation) {
		return operation.invoke(initial, this);
	}

	@Override
	public final p70 plus(p70 context) {
		return PdfUiUtils.combineContext(this, context);
	}
}
