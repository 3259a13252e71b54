package unnamed;

import java.util.ArrayList;
import java.util.ListIterator;

/** A list that is filled and then read through a GrowableListIterator. */
public final class GrowableList extends ArrayList<Object> {
    public GrowableList(int capacity) {
        super(capacity);
    }

    @Override
    public ListIterator<Object> listIterator(int index) {
        return new GrowableListIterator(super.listIterator(index));
    }
}
