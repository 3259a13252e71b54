/*
 * Keeps every argument of one ContentCard call so that, when the composer restarts that scope, the
 * card composes again with the same arguments.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer as RealComposer

/** The restart lambda of MixedUtils.ContentCard (SegmentedButton). */
class ContentCardLambda(
	private val scope: ContentScope,
	private val selected: Boolean,
	private val onClick: Function0<Any?>,
	private val shape: ElevationSpec,
	private val modifier: Modifier,
	private val enabled: Boolean,
	private val colors: ButtonColorSet?,
	private val border: Brush?,
	private val icon: Function2<*, *, *>?,
	private val label: ComposableLambda,
	private val changed: Int,
) : (RealComposer, Int) -> Unit {
	override fun invoke(composer: RealComposer, ignored: Int) {
		// The saved flags, passed through RestartFlags.of, replace the restart's own int, and the
		// library composer gets a fresh wrapper.
		MixedUtils.ContentCard(scope, selected, onClick, shape, modifier, enabled, colors, border, icon, label, Composer.of(composer), RestartFlags.of(changed))
	}
}
