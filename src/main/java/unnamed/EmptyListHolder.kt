package unnamed

/** The empty list, emptyList(). */
object EmptyListHolder : List<Any?> by emptyList()
