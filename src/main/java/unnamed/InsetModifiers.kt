package unnamed

import androidx.compose.foundation.layout.imePadding
import androidx.compose.ui.Modifier

/** `Modifier.imePadding()`: keeps the settings and cover fields above the keyboard. */
object InsetModifiers {
	@JvmStatic
	fun applyInsets(modifier: Modifier): UiModifier = UiModifier.of(UiModifier.library(modifier).imePadding())
}
