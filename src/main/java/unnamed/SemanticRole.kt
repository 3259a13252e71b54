package unnamed

/** A semantics Role by its number, as AppUtils names it (SemanticsRole elsewhere). */
class SemanticRole(value: Int) : SemanticsRole(value)
