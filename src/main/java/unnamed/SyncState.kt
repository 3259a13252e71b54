package unnamed

/** DataStore's in-memory state: the data last read or written. */
class SyncState(@JvmField val value: Any?)
