package unnamed;

import kotlin.collections.IntIterator;

/** Kotlin's IntProgressionIterator, whose hasNext EditsLoader reads as the field j. */
public final class ma1 {
	private final IntIterator iterator;
	public boolean j;

	public ma1(IntIterator iterator) {
		this.iterator = iterator;
		this.j = iterator.hasNext();
	}

	public int nextInt() {
		int value = iterator.nextInt();
		j = iterator.hasNext();
		return value;
	}
}
