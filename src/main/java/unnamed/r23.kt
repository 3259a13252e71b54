package unnamed

object r23 {
	@JvmStatic
	fun d0(text: CharSequence): Boolean = text.isBlank()
}
