package unnamed;

import okio.Path;

/** The path of one cache file. */
public final class CachePath {
    public final Path path;

    public CachePath(Path path) {
        this.path = path;
    }
}
