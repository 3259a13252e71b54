/*
 * Holds one state flow that callers can read, observe and update, with updates merged through a
 * compare-and-set loop. The no-argument constructor starts idle, and the sized one starts with a
 * zeroed int array.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class ViewStateHolder {
    val state: MutableStateFlow<Any?>

    constructor() {
        state = StateStreams.create(IdleState.INSTANCE)
    }

    constructor(size: Int) {
        state = StateStreams.create(IntArray(size))
    }

    /**
     * Never returns normally, because a state flow does not complete; it ends only through
     * cancellation or an exception.
     */
    suspend fun collect(collector: FlowCollector<Any?>): Nothing {
        state.collect(collector)
    }

    fun getState(): SongListUiState {
        return state.value as SongListUiState
    }

    fun updateState(value: SongListUiState) {
        while (true) {
            val currentValue = state.value
            val current = currentValue as SongListUiState
            // A progress state only gives way to one with a higher level; fixed states stay.
            val next: SongListUiState = if (current is ReplaceableState || current == IdleState.INSTANCE) {
                value
            } else if (current is ProgressState) {
                // For example, a progress state at level 2 stays when offered level 2 and is
                // replaced by level 3.
                if (value.level <= current.level) current else value
            } else if (current is FixedState) {
                current
            } else {
                throw NoWhenBranchMatchedException()
            }
            // If another thread changed the value after it was read, the loop reads it again and
            // decides afresh.
            if (state.compareAndSet(currentValue, next)) {
                return
            }
        }
    }
}
