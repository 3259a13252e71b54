package unnamed

/** A datatransport runtime component handed to the work initializer (its event store or guard). */
interface Component
