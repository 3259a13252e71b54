package unnamed;

import kotlin.ranges.IntRange;

/** Kotlin's IntRange, as EditsLoader iterates it. */
public final class la1 {
	private final IntRange range;

	public la1(IntRange range) {
		this.range = range;
	}

	public ma1 iterator() {
		return new ma1(range.iterator());
	}
}
