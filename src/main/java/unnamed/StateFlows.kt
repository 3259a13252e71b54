package unnamed

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** `MutableStateFlow(value)`. */
object StateFlows {
	@JvmStatic
	fun <T> f(value: T): MutableFlowHolder<T> = MutableFlowHolder(MutableStateFlow(value))

	/** collectAsState. */
	@JvmStatic
	fun p(flow: StateFlow<*>, composer: EditorComposer): bt1 = EditorNames.collect(flow, composer)

	/** Coil's toImmutableList: an unmodifiable copy. */
	@JvmStatic
	fun <T> E(list: List<T>): List<T> = java.util.Collections.unmodifiableList(ArrayList(list))
}

/** A MutableStateFlow with the members Java callers use: h = compareAndSet, i and j set the value. */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class MutableFlowHolder<T>(private val state: MutableStateFlow<T>) : MutableStateFlow<T> by state {
	fun h(expect: T, update: T): Boolean = state.compareAndSet(expect, update)

	fun i(value: T) {
		state.value = value
	}

	fun j(@Suppress("UNUSED_PARAMETER") expect: Any?, value: T) {
		state.value = value
	}
}

/** A StateFlow shared in a scope (`stateIn`), with the flow as the field that Java callers read. */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class FlowHolder<T>(@JvmField val flow: StateFlow<T>) : StateFlow<T> by flow
