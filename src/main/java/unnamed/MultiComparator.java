/*
 * Comparator whose behaviour depends on kind. Kind 0 treats payload as an array of key functions,
 * and any other kind treats it as an IntBiFunction whose numeric result is returned as the
 * comparison.
 */
package unnamed;

import java.io.Serializable;
import java.util.Comparator;
import kotlin.jvm.functions.Function1;

public final class MultiComparator implements Comparator {
  public final int kind;
  public final Serializable payload;

  public MultiComparator(int kind, Serializable payload) {
    this.kind = kind;
    this.payload = payload;
  }

  @Override
  public final int compare(Object a, Object b) {
    int kind = this.kind;
    Serializable payload = this.payload;
    switch (kind) {
      case 0: {
        int result = 0;
        // Keys are tried in array order and the first nonzero comparison wins. An empty array, or
        // keys that all compare equal, give 0.
        for (Function1 key : (Function1[]) payload) {
          int c = ComparisonUtils.compare((Comparable) key.invoke(a), (Comparable) key.invoke(b));
          if (c != 0) {
            result = c;
            break;
          }
        }
        return result;
      }
      default: {
        return ((Number) ((IntBiFunction) payload).apply(a, b)).intValue();
      }
    }
  }
}
