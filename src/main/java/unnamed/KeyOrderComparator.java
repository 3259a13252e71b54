/*
 * Orders Map.Entry objects by their keys after passing each key through keyExtractor. Order 0
 * sorts ascending, and any other order sorts descending.
 */
package unnamed;

import java.util.Comparator;
import java.util.Map;

public final class KeyOrderComparator implements Comparator {
    public final int order;
    public final KeyTransform keyExtractor;

    public KeyOrderComparator(KeyTransform keyOrder, int i) {
        this.order = i;
        this.keyExtractor = keyOrder;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.order) {
            case 0:
                KeyTransform keyTransform = this.keyExtractor;
                // Both arguments must be Map.Entry, or the cast throws ClassCastException.
                return ComparisonUtils.compare(keyTransform.transform(((Map.Entry) obj).getKey()), keyTransform.transform(((Map.Entry) obj2).getKey()));
            default:
                KeyTransform keyTransform2 = this.keyExtractor;
                // The arguments are swapped, so a pair that case 0 would rank negative ranks
                // positive here.
                return ComparisonUtils.compare(keyTransform2.transform(((Map.Entry) obj2).getKey()), keyTransform2.transform(((Map.Entry) obj).getKey()));
        }
    }
}
