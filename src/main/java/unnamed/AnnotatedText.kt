package unnamed

import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle

/** ui-text's AnnotatedString: [text] with its span, paragraph and string annotations as ranges. */
data class AnnotatedText(
	@JvmField val text: String,
	@JvmField val spanAnnotations: List<ce>?,
	@JvmField val linkAnnotations: List<ce>?,
	@JvmField val ttsAnnotations: List<ce>?,
) : CharSequence by text {
	/** An AnnotatedString's text, without its annotations. */
	constructor(string: androidx.compose.ui.text.AnnotatedString) : this(string.text, null, null, null)

	val string get() = androidx.compose.ui.text.AnnotatedString(text)

	override fun toString() = text
}

/** AnnotatedString.Range: [tag] (the item) from [start] to [end], under the string [value]. */
class ce(@JvmField val tag: Any?, @JvmField val start: Int, @JvmField val end: Int, @JvmField val value: String) {
	constructor(tag: Any?, start: Int, end: Int) : this(tag, start, end, "")

	constructor(start: Int, end: Int, tag: Any?, value: String) : this(tag, start, end, value)
}

/** AnnotatedString.Builder's MutableRange: an [item] from [start] to [end], Int.MIN_VALUE while open. */
class ae(private val item: Any?, private val start: Int, private val end: Int, private val tag: String) {
	constructor(item: Any?, start: Int, end: Int) : this(item, start, end, "")

	constructor(start: Int, end: Int, item: Any?, tag: String) : this(item, start, end, tag)

	/** The range, ending at [defaultEnd] while still open. */
	fun a(defaultEnd: Int) = ce(item, start, if (end == Int.MIN_VALUE) defaultEnd else end, tag)
}

/** ui-text's SpanStyle. */
class SpanStyleValue(@JvmField val style: SpanStyle)

/** ui-text's ParagraphStyle. */
class f72(@JvmField val style: ParagraphStyle)
