package unnamed

import androidx.compose.runtime.Composer as RealComposer

/**
 * The restart lambda of MixedUtils.LabeledField (variant 2 of the decompiled DelayedComposable, which waits in
 * pending/ for ButtonSections and ListSections, its variants 0 and 1).
 */
class DelayedComposable(private val label: Int, private val value: String, private val onChange: UnaryFunction, private val changed: Int, private val variant: Int) :
	(RealComposer, Int) -> Unit {
	override fun invoke(composer: RealComposer, ignored: Int) {
		MixedUtils.LabeledField(label, value, onChange, Composer.of(composer), RestartFlags.of(1))
	}
}
