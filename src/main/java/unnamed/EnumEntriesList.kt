package unnamed

/** An enum's `entries` as the code reads them from Java. */
class EnumEntriesList(private val entries: List<Any?>) : List<Any?> by entries
