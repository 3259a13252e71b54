package unnamed

/** The OCR engine (filled by the convert route's work). */
class AppScope
