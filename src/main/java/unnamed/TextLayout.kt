package unnamed

import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.unit.Constraints

/** A Paragraph of [input] laid out within [constraints], at most [maxLines] lines, ellipsized when [ellipsis]. */
class TextLayout(input: TextMeasureInput, maxLines: Int, ellipsis: Boolean, constraints: Long) {
	@JvmField
	val paragraph: Paragraph = Paragraph(input.intrinsics, Constraints(constraints), maxLines, ellipsis)
}
