package unnamed;

import java.util.List;

/** A disk cache entry: its files, and the editor that holds it. */
public final class Entry {
    public final List<Object> sources;
    public Object editor;

    public Entry(List<Object> sources) {
        this.sources = sources;
    }
}
