/*
 * Exposes Kotlin's shared empty list as a static field for Java callers.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class np0 {
	/** Kotlin's empty list. */
	public static final List h_2 = CollectionsKt.emptyList();
}
