package unnamed

/** Page size of an export, in the order of its labels. */
enum class FitMode { A4, LETTER, FIT }
