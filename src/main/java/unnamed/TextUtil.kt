package unnamed

object TextUtil {
	@JvmStatic
	fun trimmed(text: String): CharSequence = text.trim()

	@JvmStatic
	fun isBlankText(text: String): Boolean = text.isBlank()

	/** The first [count] characters of [text]. */
	@JvmStatic
	fun takeFirst(count: Int, text: String): String = text.take(count)
}
