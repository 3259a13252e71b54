package unnamed

import androidx.compose.ui.Modifier

/** material3 `Text` as CoverAndSettingsContent calls it. */
object TextViews {
	@JvmStatic
	fun text(
		text: String, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long, align: TextAlignment?, lineHeight: Long,
		overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyleData?, composer: Composer, changed: Int,
		changed1: Int, mask: Int,
	) = callText(composer.real, text, modifier, color, align, overflow, softWrap, maxLines, minLines, style?.style, mask)
}
