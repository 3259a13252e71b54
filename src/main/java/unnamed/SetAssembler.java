package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

/** kotlin.collections.builders.SetBuilder (what buildSet fills): a set kept as the keys of [backing]. */
public final class SetAssembler<E> extends AbstractSet<E> {
    /** The shared empty read-only set that a built empty set is swapped for. */
    public static final SetAssembler EMPTY = new SetAssembler();

    static {
        EMPTY.backing.readOnly = true;
    }

    public final MapAssembler<E, Boolean> backing = new MapAssembler<>();

    @Override
    public boolean add(E element) {
        return backing.put(element, Boolean.TRUE) == null;
    }

    @Override
    public boolean contains(Object element) {
        return backing.containsKey(element);
    }

    @Override
    public Iterator<E> iterator() {
        return backing.keySet().iterator();
    }

    @Override
    public int size() {
        return backing.length;
    }
}
