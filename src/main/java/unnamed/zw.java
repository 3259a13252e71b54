package unnamed;

import kotlin.collections.CollectionsKt;

public final class zw {
	/** The size of iterable if it is a collection, else defaultSize. */
	public static int a0(Iterable iterable, int defaultSize) {
		return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
	}
}
