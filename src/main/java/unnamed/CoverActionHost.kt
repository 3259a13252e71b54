package unnamed

/** What the cover editor renders covers with: the repository of the cover job (ScanRepository). */
interface CoverActionHost
