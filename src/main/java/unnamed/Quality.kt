package unnamed

/** Export quality, in the order of its labels. */
enum class Quality { SMALL, BALANCED, HIGH }
