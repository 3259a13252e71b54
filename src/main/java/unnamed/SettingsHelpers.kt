/*
 * Collects a Flow into Compose state for Java callers.
 */
package unnamed

import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.Flow

/** `Flow.collectAsState(initial)`. */
object SettingsHelpers {
	/**
	 * The initial value shows until the flow emits; the state is wrapped in StateRef.
	 */
	@JvmStatic
	fun collectAsState(flow: Flow<*>, initial: Any?, composer: Composer, changed: Int): MutableState =
		StateRef(composer.real.call { flow.collectAsState(initial) })
}
