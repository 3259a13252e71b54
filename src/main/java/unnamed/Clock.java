package unnamed;

/** The time source of DispatchFunction's elapsed-time kinds. */
public interface Clock {
    /** The moment the app's clock started, in nanoseconds. */
    long epoch = System.nanoTime();
}
