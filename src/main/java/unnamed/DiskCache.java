package unnamed;

import java.util.List;

/** A disk cache whose entries are edited through a CacheEditor. */
public final class DiskCache {
    public final Tracker tracker;

    public DiskCache(Tracker tracker) {
        this.tracker = tracker;
    }

    /** Ends an edit: the entry is released, and a failed edit's written files are deleted. */
    public static void completeEdit(DiskCache cache, CacheEditor editor, boolean success) {
        Entry entry = (Entry) editor.entry;
        boolean[] written = (boolean[]) editor.written;
        if (!success) {
            List<Object> sources = entry.sources;
            for (int i = 0; i < sources.size(); i++) {
                if (written[i]) {
                    cache.tracker.delete((CachePath) sources.get(i));
                }
            }
        }
        entry.editor = null;
    }
}
