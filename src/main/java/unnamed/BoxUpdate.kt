/*
 * Recomposes MixedUtils.BoxWithContent with its captured arguments, wrapping the runtime composer
 * and the captured change flags; the int that invoke receives is ignored.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer as RealComposer

/** The restart lambda of MixedUtils.BoxWithContent (SingleChoiceSegmentedButtonRow). */
class BoxUpdate(private val modifier: Modifier, private val space: Float, private val content: ComposableLambda, private val changed: Int) :
	(RealComposer, Int) -> Unit {
	override fun invoke(composer: RealComposer, ignored: Int) {
		MixedUtils.BoxWithContent(modifier, space, content, Composer.of(composer), RestartFlags.of(changed))
	}
}
