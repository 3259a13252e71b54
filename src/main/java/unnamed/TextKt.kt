/*
 * Adapts untyped Text and ProvideTextStyle calls to material3 by unwrapping the composer and style
 * wrappers.
 */
package unnamed

import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** material3 `Text` and `ProvideTextStyle` as MixedUtils calls them. */
object TextKt {
	/**
	 * fontSize, letterSpacing, lineHeight and the changed masks are accepted but not passed on.
	 * callText leaves those sizes unspecified, and a null style falls back to LocalTextStyle.
	 */
	@JvmStatic
	fun text(
		text: String, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long, align: TextAlignment?, lineHeight: Long,
		overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyleData?, composer: Composer, changed: Int,
		changed1: Int, mask: Int,
	) = callText(composer.real, text, modifier, color, align, overflow, softWrap, maxLines, minLines, style?.style, mask)

	@Suppress("UNCHECKED_CAST")
	@JvmStatic
	fun provideTextStyle(style: TextStyleData, content: Function2<*, *, *>, composer: Composer, changed: Int) {
		// The content is converted to a composable and shown with style.style as the local text
		// style.
		composer.real.call { ProvideTextStyle(style.style, content.lambda<@Composable () -> Unit>()) }
	}
}
