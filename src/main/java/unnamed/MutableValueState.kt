package unnamed

/** A compose MutableState as CoverAndSettingsContent types it. */
interface MutableValueState : ValueState {
	fun setValue(value: Any?)
}
