package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Set;

/**
 * kotlin.collections.builders.MapBuilder (what buildMap fills): an insertion-ordered map that
 * becomes read-only once [readOnly] is set. [length] is the entry count as the builder keeps it.
 */
public final class MapAssembler<K, V> extends AbstractMap<K, V> {
    /** The shared empty read-only map that a built empty map is swapped for. */
    public static final MapAssembler EMPTY = new MapAssembler();

    static {
        EMPTY.readOnly = true;
    }

    private final LinkedHashMap<K, V> entries = new LinkedHashMap<>();
    public boolean readOnly;
    public int length;

    /** Throws UnsupportedOperationException once the map is read-only. */
    public void ensureMutable() {
        if (readOnly) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public V put(K key, V value) {
        ensureMutable();
        V previous = entries.put(key, value);
        length = entries.size();
        return previous;
    }

    @Override
    public V get(Object key) {
        return entries.get(key);
    }

    @Override
    public boolean containsKey(Object key) {
        return entries.containsKey(key);
    }

    @Override
    public int size() {
        return length;
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        return Collections.unmodifiableMap(entries).entrySet();
    }
}
