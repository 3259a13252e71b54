/*
 * Restarts MixedUtils.AnimatedBackground on recomposition, with the captured modifier and flags
 * and the composer wrapped.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer as RealComposer

/** The restart lambda of MixedUtils.AnimatedBackground. */
class ScopeUpdater(private val modifier: Modifier, private val changed: Int, private val kind: Int) : (RealComposer, Int) -> Unit {
	/**
	 * The runtime's changed argument is dropped; the flags captured at construction are used
	 * instead.
	 */
	override fun invoke(composer: RealComposer, ignored: Int) {
		MixedUtils.AnimatedBackground(modifier, Composer.of(composer), RestartFlags.of(changed))
	}
}
