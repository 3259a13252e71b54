package unnamed

/** R8 outline: folds a long's hash into a data class's hash. */
object ve1 {
	@JvmStatic
	fun d(value: Long, acc: Int, multiplier: Int): Int = (acc + value.hashCode()) * multiplier
}
