/*
 * Adapts a Kotlin IntIterator to a Java Iterator of boxed Integers. The public field j caches
 * hasNext; it is set at construction and again after every nextInt, so readers can test it
 * directly.
 */
package unnamed;

import java.util.Iterator;

import kotlin.collections.IntIterator;

/** Kotlin's IntProgressionIterator, whose hasNext EditsLoader reads as the field j. */
public final class IntRangeIterator implements Iterator<Integer> {
	private final IntIterator iterator;
	public boolean j;

	public IntRangeIterator(IntIterator iterator) {
		this.iterator = iterator;
		this.j = iterator.hasNext();
	}

	public int nextInt() {
		int value = iterator.nextInt();
		j = iterator.hasNext();
		return value;
	}

	@Override
	public boolean hasNext() {
		return j;
	}

	@Override
	public Integer next() {
		return nextInt();
	}
}
