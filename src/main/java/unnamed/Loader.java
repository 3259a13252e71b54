/*
 * Produces an Operation through open, which may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface Loader {
    Operation open() throws IOException;
}
