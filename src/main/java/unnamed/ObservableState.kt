package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/** A compose State or MutableState as PdfUiUtils types it: reads and writes go to [state]. */
open class ObservableState(@JvmField val state: State<Any?>) : MutableValueState, Unwrappable {
	override fun getValue(): Any? = state.value

	@Suppress("UNCHECKED_CAST")
	override fun setValue(value: Any?) {
		(state as MutableState<Any?>).value = value
	}

	override fun unwrap(): Any? = state

	override fun equals(other: Any?): Boolean = other is ObservableState && other.state == state

	override fun hashCode(): Int = state.hashCode()
}
