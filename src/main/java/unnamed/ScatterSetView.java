package unnamed;

import androidx.collection.ScatterSet;

/** androidx.collection's scatter set as its iterator reads it: a is its metadata, b its elements. */
public final class ScatterSetView {
	private final ScatterSet set;

	public ScatterSetView(ScatterSet set) {
		this.set = set;
	}

	public long[] getA() {
		return set.metadata;
	}

	public Object[] getB() {
		return set.elements;
	}
}
