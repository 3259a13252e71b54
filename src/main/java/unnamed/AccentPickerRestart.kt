/*
 * Holds the picker's arguments so that a restart can call MixedUtils.AccentColorPicker again with
 * them.
 */
package unnamed

import androidx.compose.runtime.Composer as RealComposer

/** The restart lambda of MixedUtils.AccentColorPicker. */
class AccentPickerRestart(
	private val selected: AccentColor,
	private val enabled: Boolean,
	private val onSelect: Function1<Any?, Any?>,
	private val changed: Int,
) : (RealComposer, Int) -> Unit {
	/**
	 * The int passed in is ignored; the captured changed flags are reused instead.
	 */
	override fun invoke(composer: RealComposer, ignored: Int) {
		MixedUtils.AccentColorPicker(selected, enabled, onSelect, Composer.of(composer), RestartFlags.of(changed))
	}
}
