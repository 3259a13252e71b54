/*
 * A lifecycle that always reports RESUMED: adding a DefaultLifecycleListener immediately drives it
 * through create, start and resume with the single shared GlobalOwner, and removing an observer
 * does nothing.
 */
package unnamed;

public final class GlobalLifecycle extends LifecycleBase {
    public static final GlobalLifecycle INSTANCE = new GlobalLifecycle();
    public static final GlobalOwner observer = new GlobalOwner();

    @Override
    public final void addObserver(LifecycleListener lifecycleObserver) {
        // Other observer types are rejected with IllegalArgumentException, because only
        // DefaultLifecycleListener has the callbacks invoked below.
        if (!(lifecycleObserver instanceof DefaultLifecycleListener)) {
            throw new IllegalArgumentException(lifecycleObserver + " must implement androidx.lifecycle.DefaultLifecycleObserver.");
        }
        DefaultLifecycleListener listener = (DefaultLifecycleListener) lifecycleObserver;
        GlobalOwner owner = observer;
        // onCreate, onStart and onResume are delivered at once with the shared owner. No later
        // callbacks are ever sent.
        listener.onCreate(owner);
        listener.onStart(owner);
        listener.onResume(owner);
    }

    @Override
    public final LifecycleStage getCurrentState() {
        // Fixed value, since this lifecycle never changes state.
        return LifecycleStage.RESUMED;
    }

    @Override
    public final String toString() {
        return "coil.request.GlobalLifecycle";
    }

    @Override
    public final void removeObserver(LifecycleListener lifecycleObserver) {
    }
}
