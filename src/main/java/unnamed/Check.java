package unnamed;

import java.io.Closeable;

public final class Check {
    /** Closes [closeable], ignoring any failure other than a RuntimeException. */
    public static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception ignored) {
        }
    }
}
