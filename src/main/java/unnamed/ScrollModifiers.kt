/*
 * Static vertical and horizontal scroll modifiers and remembered scroll state, converting between
 * the library Modifier and UiModifier.
 */
package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier

/** The scroll modifiers as CoverAndSettingsContent names them. */
object ScrollModifiers {
	/**
	 * The given modifier goes through UiModifier.library first, and verticalScroll is chained
	 * after it.
	 */
	@JvmStatic
	fun verticalScroll(modifier: Modifier, state: ScrollState): UiModifier = UiModifier.of(UiModifier.library(modifier).verticalScroll(state))

	/**
	 * Starts from an empty Modifier, unlike verticalScroll, which extends its argument.
	 */
	@JvmStatic
	fun horizontalScroll(state: ScrollState): UiModifier = UiModifier.of(Modifier.horizontalScroll(state))

	@JvmStatic
	fun rememberScroll(composer: Composer): ScrollState = composer.real.call { rememberScrollState() }
}
