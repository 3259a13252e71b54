/*
 * Iterable over a GroupTable from a start index; each iterator call builds a new GroupIterator
 * over the same table, start and context, so every iteration begins again at start.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class GroupIterable implements Iterable, KMappedMarker {
    public final CursorColumns context;
    public final GroupTable source;
    public final int start;

    public GroupIterable(GroupTable groupTable, int i, GroupAnchor groupAnchor, CursorColumns cursorColumns) {
        this.source = groupTable;
        this.start = i;
        this.context = cursorColumns;
    }

    @Override
    public final Iterator iterator() {
        return new GroupIterator(this.source, this.start, null, this.context);
    }
}
