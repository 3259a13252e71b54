package unnamed

/** The kind of a cover page: an assignment (with a topic) or a lab report (with an experiment name). */
enum class CoverKind { ASSIGNMENT, LAB_REPORT }
