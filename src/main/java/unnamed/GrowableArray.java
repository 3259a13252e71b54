package unnamed;

import androidx.compose.runtime.collection.MutableVector;

/** compose-runtime's MutableVector over the given content, empty at first. */
public final class GrowableArray {
	public final MutableVector vector;

	public GrowableArray(Object[] content) {
		this.vector = new MutableVector(content, 0);
	}
}
