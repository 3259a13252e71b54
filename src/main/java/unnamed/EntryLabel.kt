package unnamed

/** A list entry's label: its name, then a detail. */
class EntryLabel(@JvmField val name: String, @JvmField val detail: String)
