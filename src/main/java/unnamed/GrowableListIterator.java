/*
 * Forwards each ListIterator call unchanged to the iterator it wraps, which GrowableList takes
 * from ArrayList.listIterator. Positions, results and exceptions are the wrapped iterator's own.
 */
package unnamed;

import java.util.ListIterator;

public final class GrowableListIterator implements ListIterator<Object> {
    private final ListIterator<Object> iterator;

    public GrowableListIterator(ListIterator<Object> iterator) {
        this.iterator = iterator;
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        return iterator.next();
    }

    @Override
    public boolean hasPrevious() {
        return iterator.hasPrevious();
    }

    @Override
    public Object previous() {
        return iterator.previous();
    }

    @Override
    public int nextIndex() {
        return iterator.nextIndex();
    }

    @Override
    public int previousIndex() {
        return iterator.previousIndex();
    }

    @Override
    public void remove() {
        // remove, set and add change the backing list through the wrapped iterator, so its rules
        // hold: remove or set right after add throws IllegalStateException.
        iterator.remove();
    }

    @Override
    public void set(Object element) {
        iterator.set(element);
    }

    @Override
    public void add(Object element) {
        iterator.add(element);
    }
}
