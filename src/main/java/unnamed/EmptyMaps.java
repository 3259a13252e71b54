/*
 * Holds Kotlin's empty read-only map under three static names, each set from emptyMap() when the
 * class loads.
 */
package unnamed;

import java.util.Map;

import kotlin.collections.MapsKt;

/** kotlin.collections.EmptyMap, the map emptyMap() returns. */
public final class EmptyMaps {
    public static final Map EMPTY = MapsKt.emptyMap();
    public static final Map<Object, Object> instance = MapsKt.emptyMap();
    public static final Map EMPTY_MAP = MapsKt.emptyMap();

    private EmptyMaps() {
    }
}
