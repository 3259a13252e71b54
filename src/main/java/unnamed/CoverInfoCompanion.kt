package unnamed

/** The companion of CoverInfo (no members are used). */
class CoverInfoCompanion
