package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/** Code that R8 outlined: a two-value string template and the key-hash step of Compose's Layout. */
public final class MiscUtils {
    private MiscUtils() {
    }

    /** [prefix] + [first] + [middle] + [second], e.g. "index: 5, size: 3". */
    public static String formatPair(int first, int second, String prefix, String middle) {
        return prefix + first + middle + second;
    }

    /** Remembers [keyHash] and applies [setter] with [value] to the current node. */
    public static void applyKeyHash(int keyHash, Composer composer, int value, Function2 setter) {
        composer.updateRememberedValue(keyHash);
        composer.apply(value, setter);
    }
}
