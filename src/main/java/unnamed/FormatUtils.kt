package unnamed

/** R8 outline of a message around a number. */
object FormatUtils {
	@JvmStatic
	fun wrap(value: Int, prefix: String, suffix: String): String = prefix + value + suffix
}
