package unnamed

import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composer as RealComposer

/**
 * material3 `Text` in the shortened form the code calls (text, modifier, color, fontSize, letterSpacing, textAlign,
 * lineHeight, overflow, softWrap, maxLines, minLines, style). [mask] carries Text's own default bits: 1 modifier,
 * 2 color, 3 fontSize, 7 letterSpacing, 9 textAlign, 10 lineHeight, 11 overflow, 12 softWrap, 13 maxLines,
 * 14 minLines, 16 style; a masked argument takes Text's default. Sizes given by the code are not TextUnits it can
 * build, so fontSize, letterSpacing and lineHeight stay unspecified.
 */
internal fun callText(
	composer: RealComposer, text: String, modifier: Modifier?, color: Long, align: TextAlignment?, overflow: Int, softWrap: Boolean,
	maxLines: Int, minLines: Int, style: TextStyle?, mask: Int,
) {
	fun given(bit: Int) = mask and (1 shl bit) == 0
	composer.call {
		Text(
			text = text,
			modifier = if (given(1)) UiModifier.library(modifier) else Modifier,
			color = if (given(2)) Color(color.toULong()) else Color.Unspecified,
			fontSize = TextUnit.Unspecified,
			letterSpacing = TextUnit.Unspecified,
			textAlign = if (given(9) && align != null) align.align else null,
			lineHeight = TextUnit.Unspecified,
			overflow = if (given(11)) TextOverflow.entriesByValue(overflow) else TextOverflow.Clip,
			softWrap = if (given(12)) softWrap else true,
			maxLines = if (given(13)) maxLines else Int.MAX_VALUE,
			minLines = if (given(14)) minLines else 1,
			style = if (given(16) && style != null) style else LocalTextStyle.current,
		)
	}
}

/** TextOverflow by the value the code passes: 1 Clip, 2 Ellipsis, 3 Visible. */
private fun TextOverflow.Companion.entriesByValue(value: Int): TextOverflow = when (value) {
	2 -> Ellipsis
	3 -> Visible
	else -> Clip
}
