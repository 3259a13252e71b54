package unnamed;

/**
 * kotlinx 1.10's DispatchException: a dispatcher failed to dispatch, and [error] is its failure.
 * The kotlinx-coroutines 1.9 on the classpath never throws it.
 */
public class DispatchFailure extends Exception {
    public final Throwable error;

    public DispatchFailure(Throwable error) {
        super(error);
        this.error = error;
    }
}
