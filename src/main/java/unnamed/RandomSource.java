/*
 * Wraps one java.util.Random that each getRandom call returns.
 */
package unnamed;

import java.util.Random;

public final class RandomSource {
    private final Random random = new Random();

    public Random getRandom() {
        return random;
    }
}
