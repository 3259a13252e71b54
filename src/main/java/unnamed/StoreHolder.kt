package unnamed

import androidx.compose.runtime.RememberObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/** The scope of `rememberCoroutineScope()` as MixedUtils types it (named for the settings it writes). */
interface SettingsStore : TaskScope

/**
 * What `rememberCoroutineScope()` remembers (CompositionScopedCoroutineScopeCanceller): the composition's
 * coroutine scope, cancelled when the call leaves the composition.
 */
class StoreHolder(scope: CoroutineScope) : RememberObserver {
	@JvmField
	val store: SettingsStore = object : SettingsStore, CoroutineScope by scope {}

	override fun onRemembered() {}

	override fun onForgotten() {
		store.cancel(LeftCompositionException())
	}

	override fun onAbandoned() {
		store.cancel(LeftCompositionException())
	}
}

/** Why the scope of a call that left the composition was cancelled. */
class LeftCompositionException : kotlinx.coroutines.CancellationException("The coroutine scope left the composition")
