package unnamed

import androidx.compose.runtime.saveable.Saver

/**
 * The state of a SaveableStateHolder (`rememberSaveableStateHolder()`): the saved states per key and the parent
 * registry it saves into, restored across recreation through [SAVER].
 */
class StateHolderImpl(@JvmField val savedStates: MutableMap<Any, Map<String, List<Any?>>> = mutableMapOf()) {
	@JvmField
	var parentRegistry: SaveableRegistry? = null

	companion object {
		@JvmField
		val SAVER: Saver<StateHolderImpl, Any> = Saver(
			save = { holder -> holder.savedStates.toMap() },
			restore = { saved ->
				@Suppress("UNCHECKED_CAST")
				StateHolderImpl((saved as Map<Any, Map<String, List<Any?>>>).toMutableMap())
			},
		)
	}
}
