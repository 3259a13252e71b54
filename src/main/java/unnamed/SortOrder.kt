package unnamed

/** The order of the document list: newest first, by name, by size. */
enum class SortOrder { RECENT, NAME, SIZE }
