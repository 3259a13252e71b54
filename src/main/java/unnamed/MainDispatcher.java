package unnamed;

import android.os.Looper;

/**
 * Pairs a handler tag with a Looper; INSTANCE binds a StateFactoryTag to the application's main
 * looper.
 */
public final class MainDispatcher {
    public static final MainDispatcher INSTANCE = new MainDispatcher(new StateFactoryTag(29), Looper.getMainLooper());
    public final StateFactoryTag handler;
    public final Looper looper;

    public MainDispatcher(StateFactoryTag stateFactoryTag, Looper looper) {
        this.handler = stateFactoryTag;
        this.looper = looper;
    }
}
