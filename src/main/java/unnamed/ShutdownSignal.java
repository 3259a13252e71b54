package unnamed;

import java.util.concurrent.CancellationException;

/** Ends the work that receives it. */
public final class ShutdownSignal extends CancellationException {
    public final int tag;

    public ShutdownSignal(int tag) {
        super("Shut down");
        this.tag = tag;
    }
}
