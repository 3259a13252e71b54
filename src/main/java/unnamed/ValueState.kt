package unnamed

/** A compose State as CoverAndSettingsContent reads it. */
interface ValueState {
	fun getValue(): Any?
}
