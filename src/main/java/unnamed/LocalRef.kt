package unnamed

/** A composition local the settings content reads and keeps without using it. */
abstract class LocalRef : ComposedLocal()
