/*
 * Gives Java callers horizontal scrolling and remembered scroll state, with the modifier wrapped
 * as a UiModifier.
 */
package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.ui.Modifier

/** `Modifier.horizontalScroll(state)` and `rememberScrollState()`. */
object ScrollKit {
	@JvmStatic
	fun horizontalScroll(state: ScrollState): UiModifier = UiModifier.of(Modifier.horizontalScroll(state))

	/**
	 * The state is made through the real composer, so it is kept across recompositions.
	 */
	@JvmStatic
	fun rememberScrollState(composer: Composer): ScrollState = composer.real.call { rememberScrollState() }
}
