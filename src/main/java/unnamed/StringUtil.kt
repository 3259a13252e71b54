package unnamed

object StringUtil {
	@JvmStatic
	fun isBlank(text: CharSequence): Boolean = text.isBlank()

	@JvmStatic
	fun trim(text: String): CharSequence = text.trim()
}
