/*
 * Converts a Java int array into a Kotlin list of boxed Integers through the standard library.
 */
package unnamed;

import java.util.List;

import kotlin.collections.ArraysKt;

/** The stdlib's IntArray.toList(). */
public final class ListUtils {
    private ListUtils() {
    }

    public static List<Integer> toList(int[] values) {
        return ArraysKt.toList(values);
    }
}
