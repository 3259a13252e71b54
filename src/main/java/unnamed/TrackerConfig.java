package unnamed;

public final class TrackerConfig {
    /** Whether the change log is a temporary table. */
    public final boolean temporary;
    /** The observed tables' state, guarded by its lock. */
    public final CacheEditor cacheEditor;

    public TrackerConfig(boolean temporary, CacheEditor cacheEditor) {
        this.temporary = temporary;
        this.cacheEditor = cacheEditor;
    }
}
