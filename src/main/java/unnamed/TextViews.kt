package unnamed

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/** The body of TextViews.text: material3 Text with the real default of every argument that [mask] marks. */
@Composable
fun maskedText(
	text: String,
	modifier: Modifier?,
	color: Long,
	fontSize: Long,
	letterSpacing: Long,
	decorationOrAlign: Any?,
	lineHeight: Long,
	overflow: Int,
	softWrap: Boolean,
	maxLines: Int,
	minLines: Int,
	style: TextStyleValue?,
	mask: Int,
) {
	fun given(parameter: Int) = mask and (1 shl parameter) == 0
	Text(
		text = text,
		modifier = if (given(1)) modifier ?: Modifier else Modifier,
		color = if (given(2)) Color(color.toULong()) else Color.Unspecified,
		fontSize = if (given(3)) textUnitOf(fontSize) else TextUnit.Unspecified,
		letterSpacing = if (given(7)) textUnitOf(letterSpacing) else TextUnit.Unspecified,
		textDecoration = if (given(8)) decorationOrAlign as? TextDecoration else null,
		textAlign = if (given(9)) decorationOrAlign as? TextAlign else null,
		lineHeight = if (given(10)) textUnitOf(lineHeight) else TextUnit.Unspecified,
		overflow = if (given(11)) textOverflowOf(overflow) else TextOverflow.Clip,
		softWrap = if (given(12)) softWrap else true,
		maxLines = if (given(13)) maxLines else Int.MAX_VALUE,
		minLines = if (given(14)) minLines else 1,
		style = if (given(16) && style != null) style.style else LocalTextStyle.current,
	)
}

/** A TextUnit from its packed form: the unit in bits 32 to 39 (1 sp, 2 em), the Float value in the low half. */
internal fun textUnitOf(packed: Long): TextUnit {
	val value = unnamed.TextUnit.valueOf(packed)
	return when (unnamed.TextUnit.typeOf(packed)) {
		0x100000000L -> value.sp
		0x200000000L -> value.em
		else -> TextUnit.Unspecified
	}
}

/** A TextOverflow from its number: 1 Clip, 2 Ellipsis, 3 Visible. */
private fun textOverflowOf(value: Int) = when (value) {
	2 -> TextOverflow.Ellipsis
	3 -> TextOverflow.Visible
	else -> TextOverflow.Clip
}
