/*
 * Java-callable forms of Kotlin's string helpers.
 */
package unnamed

object r23 {
	/**
	 * True for empty text and for text made only of whitespace.
	 */
	@JvmStatic
	fun d0(text: CharSequence): Boolean = text.isBlank()

	/** `text.substringBefore(delimiter)`. */
	@JvmStatic
	fun r0(text: String, delimiter: Char): String = text.substringBefore(delimiter)

	/** `text.trim(*chars)`. */
	@JvmStatic
	fun u0(text: String, vararg chars: Char): String = text.trim(*chars)

	/**
	 * Drops all leading and trailing whitespace, not just spaces.
	 */
	@JvmStatic
	fun t0(text: CharSequence): CharSequence = text.trim()
}
