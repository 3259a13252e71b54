package unnamed

import androidx.compose.runtime.MutableState

/** A MutableState as the code types it: reads and writes go to the library's [state]. */
class MutableValue(private val state: MutableState<Any?>) : MutableState<Any?> by state {
	/** The library state under [state], a StateRef. */
	@Suppress("UNCHECKED_CAST")
	constructor(state: MutableValueState) : this((state as StateRef).state as MutableState<Any?>)
}
