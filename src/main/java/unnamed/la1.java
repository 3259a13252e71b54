package unnamed;

import kotlin.ranges.IntRange;

/** Kotlin's IntRange, as EditsLoader and JpegFitter iterate it. */
public final class la1 implements Iterable<Integer> {
	private final IntRange range;

	public la1(IntRange range) {
		this.range = range;
	}

	@Override
	public ma1 iterator() {
		return new ma1(range.iterator());
	}
}
