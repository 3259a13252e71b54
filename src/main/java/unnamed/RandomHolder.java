/*
 * Holds one shared RandomSource, reachable as both source and current.
 */
package unnamed;

public final class RandomHolder {
    public static final RandomSource source = new RandomSource();
    public static final RandomSource current = source;
}
