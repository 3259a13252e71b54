package unnamed

/** DataStore's in-memory state (its Data): the data last read or written. */
typealias SyncState = ProgressState
