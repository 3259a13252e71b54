package unnamed;

/** The state of Room's invalidation tracker that a connection's open sets up. */
public final class ChangeTracker {
    public final TrackerConfig config;
    public final Object lock = new Object();

    public ChangeTracker(TrackerConfig config) {
        this.config = config;
    }
}
