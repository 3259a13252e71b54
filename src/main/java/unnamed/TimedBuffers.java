/*
 * Groups a read deque, a write deque and a timestamp field.
 */
package unnamed;

public final class TimedBuffers {

    public final Deque readQueue = new Deque();
    public final Deque writeQueue = new Deque();
    public long timestamp;
}
