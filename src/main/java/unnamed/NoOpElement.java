/*
 * Singleton coroutine context element that serves as its own key and carries no data. Lookup, key
 * removal and combination are left to PdfUiUtils helpers, and fold applies the operation exactly
 * once, with this element.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class NoOpElement implements CoroutineContext.Element, CoroutineContext.Key {
	public static final NoOpElement INSTANCE = new NoOpElement();

	@Override
	public final CoroutineContext.Element get(CoroutineContext.Key key) {
		return PdfUiUtils.getMatchingElement(this, key);
	}

	@Override
	public final CoroutineContext minusKey(CoroutineContext.Key key) {
		return PdfUiUtils.getOrDefaultElement(this, key);
	}

	@Override
	public final CoroutineContext.Key getKey() {
		return this;
	}

	@Override
	public final Object fold(Object initial, Function2 operation) {
		// A single element, so folding is one call from the initial value.
		return operation.invoke(initial, this);
	}

	@Override
	public final CoroutineContext plus(CoroutineContext context) {
		return PdfUiUtils.combineContext(this, context);
	}
}
