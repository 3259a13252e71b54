package unnamed

import androidx.compose.runtime.State

/** A library State under the code's state types; reads and writes go to the snapshot state. */
class StateRef(@JvmField val state: State<Any?>) : MutableState, Unwrappable {
	override fun getValue(): Any? = state.value

	@Suppress("UNCHECKED_CAST")
	override fun setValue(value: Any?) {
		(state as androidx.compose.runtime.MutableState<Any?>).value = value
	}

	override fun unwrap(): Any? = state

	override fun equals(other: Any?): Boolean = other is StateRef && other.state === state

	override fun hashCode(): Int = System.identityHashCode(state)
}
