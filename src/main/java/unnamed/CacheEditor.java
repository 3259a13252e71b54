/*
 * Holds the state of one edit to a DiskCache entry: a flag for each source slot handed out, and a
 * closed flag. newSource and complete both lock the cache object, so they run one at a time with
 * each other and with other code holding that lock. Once complete has run, both methods throw. The
 * other two constructors fill the same fields with a lock, arrays or lists instead.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public final class CacheEditor {
    public Object cache;
    public final Object entry;
    public Object written;
    public boolean closed;
    /** Set once the change log is ready (the tables' sync state of Room's invalidation tracker). */
    public boolean initialized;

    // Marks the slot as written and makes sure its file exists before handing out the path.
    public final CachePath newSource(int i) {
        DiskCache diskCache = (DiskCache) this.cache;
        synchronized (diskCache) {
            // Slots can be handed out any number of times until complete closes the editor. The
            // index must fit the written array, which has two slots when built from a DiskCache.
            if (!this.closed) {
                ((boolean[]) this.written)[i] = true;
                Object obj = ((Entry) this.entry).sources.get(i);
                Tracker tracker = diskCache.tracker;
                // The path is created only when missing. The handle that create returns is closed
                // at once, so the caller gets just the path.
                if (!tracker.exists((CachePath) obj)) {
                    Check.closeQuietly(tracker.create((CachePath) obj));
                }
                return (CachePath) obj;
            }
            throw new IllegalStateException("editor is closed");
        }
    }

    public final void complete(boolean success) {
        DiskCache diskCache = (DiskCache) this.cache;
        synchronized (diskCache) {
            if (this.closed) {
                throw new IllegalStateException("editor is closed");
            }
            // An editor that is no longer registered on its entry still ends up closed, but its
            // result is not passed to the cache.
            if (NullSafeObjects.equal(((Entry) this.entry).editor, this)) {
                DiskCache.completeEdit(diskCache, this, success);
            }
            this.closed = true;
        }
    }

    public CacheEditor(DiskCache diskCache, Entry entry) {
        this.cache = diskCache;
        this.entry = entry;
        this.written = new boolean[2];
    }

    public CacheEditor() {
        this.entry = new Object();
        this.written = new ArrayList();
        this.cache = new ArrayList();
        this.closed = true;
    }

    public CacheEditor(int size) {
        this.entry = new ReentrantLock();
        this.cache = new long[size];
        this.written = new boolean[size];
    }
}
