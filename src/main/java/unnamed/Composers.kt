package unnamed

/** `Composer.Companion` as CoverAndSettingsContent names it. */
object Composers {
	@JvmField
	val EMPTY: EmptyMarker = EmptyMarker.INSTANCE
}
