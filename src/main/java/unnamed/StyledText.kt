package unnamed

import androidx.compose.ui.text.AnnotatedString

/** An AnnotatedString as the code types it: the library's [string] under the code's name. */
class StyledText(@JvmField val string: AnnotatedString) {
	/** The characters without their styles. */
	@JvmField
	val plainText = string.text

	/** The characters from [start] up to [end], with their styles. */
	fun subSequence(start: Int, end: Int) = StyledText(string.subSequence(start, end))

	override fun equals(other: Any?) = other is StyledText && other.string == string

	override fun hashCode() = string.hashCode()

	override fun toString() = plainText

	@JvmField
	val content: CharSequence = string
}
