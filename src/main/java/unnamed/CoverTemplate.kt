package unnamed

/** A university the cover page can be made for: its id, short name and full name. */
class CoverTemplate(@JvmField val id: String, @JvmField val shortName: String, @JvmField val name: String)
