/*
 * Wraps an okio FileSystem for cache files. Each method unwraps CachePath.path and rethrows okio's
 * IOException as UncheckedIOException, so callers handle no checked exceptions.
 */
package unnamed;

import java.io.IOException;
import java.io.UncheckedIOException;
import okio.FileSystem;
import okio.Sink;

/** The file system of a disk cache. */
public final class Tracker {
    private final FileSystem fileSystem;

    public Tracker(FileSystem fileSystem) {
        this.fileSystem = fileSystem;
    }

    public boolean exists(CachePath file) {
        try {
            return fileSystem.exists(file.path);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public Sink create(CachePath file) {
        try {
            // mustCreate false: an existing file is accepted, and okio overwrites it.
            return fileSystem.sink(file.path, false);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void delete(CachePath file) {
        try {
            // mustExist false: deleting a missing file succeeds silently.
            fileSystem.delete(file.path, false);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
