package unnamed

/** `Composer.Companion`: its empty slot marker. */
object ComposerCompanion {
	@JvmField
	val empty: EmptyValue = EmptyMarker.INSTANCE

	@JvmField
	val EMPTY: EmptyMarker = EmptyMarker.INSTANCE
}
