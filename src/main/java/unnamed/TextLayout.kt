package unnamed

import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Constraints

/**
 * Laid-out text as the code types it: a Paragraph of [TextMeasureInput] within its constraints, at most a number of
 * lines, ellipsized when asked (AppUtils), or the TextLayoutResult of a selectable text; the line queries go to
 * whichever it is.
 */
class TextLayout private constructor(@JvmField val paragraph: Paragraph?, @JvmField val result: TextLayoutResult?) {
	constructor(input: TextMeasureInput, maxLines: Int, ellipsis: Boolean, constraints: Long) :
		this(Paragraph(input.intrinsics, Constraints(constraints), maxLines, ellipsis), null)

	constructor(result: TextLayoutResult) : this(null, result)

	@JvmField
	val paragraphs = ParagraphStack(this)

	fun lineForOffset(offset: Int): Int = paragraph?.getLineForOffset(offset) ?: result!!.getLineForOffset(offset)

	fun lineStart(line: Int): Int = paragraph?.getLineStart(line) ?: result!!.getLineStart(line)

	fun lineEnd(line: Int, visibleEnd: Boolean): Int = paragraph?.getLineEnd(line, visibleEnd) ?: result!!.getLineEnd(line, visibleEnd)

	fun lineLeft(line: Int): Float = paragraph?.getLineLeft(line) ?: result!!.getLineLeft(line)

	fun lineRight(line: Int): Float = paragraph?.getLineRight(line) ?: result!!.getLineRight(line)

	/** A position in the text's own coordinates: this layout holds no decoration box around the text. */
	fun toLocal(position: Long) = position
}

/** The lines of a TextLayout: their count, tops and bottoms. */
class ParagraphStack(private val layout: TextLayout) {
	@JvmField
	val lineCount: Int = layout.paragraph?.lineCount ?: layout.result!!.lineCount

	fun lineTop(line: Int): Float = layout.paragraph?.getLineTop(line) ?: layout.result!!.getLineTop(line)

	fun lineBottom(line: Int): Float = layout.paragraph?.getLineBottom(line) ?: layout.result!!.getLineBottom(line)

	@JvmField
	val metrics = this

	fun lineFor(offset: Int) = layout.lineForOffset(offset)

	fun lineLeft(line: Int) = layout.lineLeft(line)

	fun lineRight(line: Int) = layout.lineRight(line)
}
