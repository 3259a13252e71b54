/*
 * Re-runs CheckboxRow with the label, checked state and toggle callback it captured when it was
 * built.
 */
package unnamed

import androidx.compose.runtime.Composer as RealComposer

/** The restart lambda of MixedUtils.CheckboxRow. */
class CheckboxUpdate(private val label: Int, private val checked: Boolean, private val onToggle: Function1<Any?, Any?>, private val changed: Int, private val kind: Int) :
	(RealComposer, Int) -> Unit {
	override fun invoke(composer: RealComposer, ignored: Int) {
		// The int argument is ignored, and the change flags captured at construction are passed
		// instead.
		MixedUtils.CheckboxRow(label, checked, onToggle, Composer.of(composer), RestartFlags.of(changed))
	}
}
