package unnamed;

import kotlin.ranges.IntRange;

/** Kotlin's IntRange, as EditsLoader and JpegFitter iterate it. */
public final class IntRangeValue implements Iterable<Integer> {
	private final IntRange range;

	public IntRangeValue(IntRange range) {
		this.range = range;
	}

	@Override
	public IntRangeIterator iterator() {
		return new IntRangeIterator(range.iterator());
	}
}
