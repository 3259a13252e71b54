/*
 * Redraws MixedUtils.ToolbarRow when Compose restarts it, using the stored icon, label and caller
 * flags.
 */
package unnamed

import androidx.compose.runtime.Composer as RealComposer

/** The restart lambda of MixedUtils.ToolbarRow (SegmentedButtonContent). */
class JoinedLambda(private val icon: Function2<*, *, *>?, private val changed: Int, private val kind: Int, private val label: ComposableLambda) :
	(RealComposer, Int) -> Unit {
	/**
	 * The flags Compose supplies are ignored, and the stored ones are passed.
	 */
	override fun invoke(composer: RealComposer, ignored: Int) {
		MixedUtils.ToolbarRow(icon, label, Composer.of(composer), RestartFlags.of(changed))
	}
}
