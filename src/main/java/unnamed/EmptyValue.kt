package unnamed

/** The empty slot of the composer (`Composer.Empty`) as MixedUtils types it; the one instance is [EmptyMarker.INSTANCE]. */
open class EmptyValue internal constructor()
