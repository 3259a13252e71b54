package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

// datastore-core's cache states (internal to the library) under the names ViewStateHolder gives them.

/** State: [level] is the version it was read at. */
abstract class SongListUiState(@JvmField val level: Int)

/** UnInitialized. */
class IdleState private constructor() : SongListUiState(-1) {
	companion object {
		@JvmField
		val INSTANCE = IdleState()
	}
}

/** Data: the [value] read, its [hashCode] and version. */
class ProgressState(@JvmField val value: Any?, @JvmField val hashCode: Int, level: Int) : SongListUiState(level) {
	constructor(value: Any?) : this(value, value.hashCode(), 0)
}

/** ReadException: reading failed with [readException]. */
class ReplaceableState(@JvmField val readException: Throwable, level: Int) : SongListUiState(level)

/** Final: the store is closed, with [finalException]. */
class FixedState(@JvmField val finalException: Throwable) : SongListUiState(Int.MAX_VALUE)

/** DataStore's Data as its init step builds it. */
typealias SyncSnapshot = ProgressState

object StateStreams {
	@JvmStatic
	fun create(value: Any?): MutableStateFlow<Any?> = MutableStateFlow(value)
}
