/*
 * Static wrappers over kotlin.text for Java callers.
 */
package unnamed

/** kotlin.text helpers. */
object StringUtil {
	/**
	 * Also true for an empty text.
	 */
	@JvmStatic
	fun isBlank(text: CharSequence): Boolean = text.isBlank()

	/**
	 * Removes leading and trailing characters for which Char.isWhitespace holds.
	 */
	@JvmStatic
	fun trim(text: String): CharSequence = text.trim()

	@JvmStatic
	fun contains(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)

	/**
	 * Splits on \n, \r\n and \r; an empty text yields one empty string.
	 */
	@JvmStatic
	fun lines(text: CharSequence): List<String> = text.lines()

	@JvmStatic
	fun containsChar(text: CharSequence, char: Char): Boolean = text.contains(char)
}
