/*
 * Presents the keys of a MapNode as a Collection whose reads and removals go straight to the map.
 * Lookups use indexOf, and bulk removals walk the map by position with elementAt and removeAt. add
 * and addAll always throw UnsupportedOperationException, while clear and the removals change the
 * map itself.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

public final class KeySetView implements Collection {
    public final MapNode map;

    public KeySetView(MapNode mapNode) {
        this.map = mapNode;
    }

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        // indexOf gives a negative number when the key is absent.
        return this.map.indexOf(obj) >= 0;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        // An empty argument collection gives true.
        for (Object obj : collection) {
            if (!contains(obj)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new KeyIterator(this.map, 1);
    }

    @Override
    public final boolean remove(Object obj) {
        MapNode mapNode = this.map;
        int a = mapNode.indexOf(obj);
        if (a < 0) {
            return false;
        }
        mapNode.removeAt(a);
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        MapNode mapNode = this.map;
        int size = mapNode.size;
        boolean z = false;
        // After each removeAt, the loop steps i and size back by one. The element that moves into
        // slot i is then tested next instead of being skipped.
        for (int i = 0; i < size; i++) {
            if (collection.contains(mapNode.elementAt(i))) {
                mapNode.removeAt(i);
                i--;
                size--;
                z = true;
            }
        }
        return z;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        MapNode mapNode = this.map;
        int size = mapNode.size;
        boolean z = false;
        for (int i = 0; i < size; i++) {
            // Same walk as removeAll with the test reversed: keys not in the collection are
            // removed.
            if (!collection.contains(mapNode.elementAt(i))) {
                mapNode.removeAt(i);
                i--;
                size--;
                z = true;
            }
        }
        return z;
    }

    @Override
    public final int size() {
        return this.map.size;
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        int i = this.map.size;
        // A too-small array is replaced by a new one with the same component type and exactly size
        // slots.
        if (objArr.length < i) {
            objArr = (Object[]) Array.newInstance(objArr.getClass().getComponentType(), i);
        }
        for (int i2 = 0; i2 < i; i2++) {
            objArr[i2] = this.map.elementAt(i2);
        }
        if (objArr.length > i) {
            // When the array is larger, the slot just after the last key is set to null, as the
            // Collection contract asks.
            objArr[i] = null;
        }
        return objArr;
    }

    @Override
    public final Object[] toArray() {
        int i = this.map.size;
        Object[] objArr = new Object[i];
        for (int i2 = 0; i2 < i; i2++) {
            objArr[i2] = this.map.elementAt(i2);
        }
        return objArr;
    }
}
