/*
 * A Set view over a map whose behaviour is chosen by mode. Mode 0 wraps a MapNode, iterating with
 * NodeIterator and reading its size field. Mode 1 treats elements as Map.Entry objects and reads
 * and writes a SortedMapWrapper directly. Any other mode iterates and sizes like mode 1 but leaves
 * add, contains, remove and clear to AbstractSet.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public class MapView extends AbstractSet {

    public final int mode;
    public final Map backingMap;

    public  MapView(Map map, int i) {
        super();
        this.mode = i;
        this.backingMap = map;
    }

    @Override
    public boolean add(Object obj) {
        int i = this.mode;
        switch (i) {
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                // An entry whose key already maps to an equal value is rejected. Otherwise put
                // replaces any value: with {a=1}, adding (a,2) gives {a=2} and returns true.
                if (contains(entry)) {
                    return false;
                }
                ((SortedMapWrapper) this.backingMap).put((Comparable) entry.getKey(), entry.getValue());
                return true;
            default:
                // AbstractCollection.add throws UnsupportedOperationException, so other modes
                // cannot add.
                return super.add(obj);
        }
    }

    @Override
    public void clear() {
        int i = this.mode;
        switch (i) {
            case 1:
                ((SortedMapWrapper) this.backingMap).clear();
                break;
            default:
                super.clear();
                break;
        }
    }

    @Override
    public boolean contains(Object obj) {
        int i = this.mode;
        switch (i) {
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                Object obj2 = ((SortedMapWrapper) this.backingMap).get(entry.getKey());
                Object value = entry.getValue();
                // The check is null-safe, and a missing key reads as null, so (x,null) counts as
                // present when x is absent.
                return obj2 == value || (obj2 != null && obj2.equals(value));
            default:
                return super.contains(obj);
        }
    }

    @Override
    public Iterator iterator() {
        int i = this.mode;
        Map map = this.backingMap;
        switch (i) {
            // Only mode 0 uses NodeIterator; every other mode casts the map to SortedMapWrapper.
            case 0:
                return new NodeIterator((MapNode) map);
            default:
                return new MapEntryIterator((SortedMapWrapper) map);
        }
    }

    @Override
    public boolean remove(Object obj) {
        int i = this.mode;
        switch (i) {
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                // Removal needs both key and value to match: (a,2) against {a=1} returns false and
                // leaves the map unchanged.
                if (!contains(entry)) {
                    return false;
                }
                ((SortedMapWrapper) this.backingMap).remove(entry.getKey());
                return true;
            default:
                return super.remove(obj);
        }
    }

    @Override
    public final int size() {
        int i = this.mode;
        Map map = this.backingMap;
        switch (i) {
            case 0:
                return ((MapNode) map).size;
            default:
                return ((SortedMapWrapper) map).size();
        }
    }
}
