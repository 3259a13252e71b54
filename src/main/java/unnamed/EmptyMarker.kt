package unnamed

/** The empty slot of the composer as CoverAndSettingsContent types it. */
class EmptyMarker private constructor() : EmptyValue() {
	companion object {
		@JvmField
		val INSTANCE = EmptyMarker()
	}
}
