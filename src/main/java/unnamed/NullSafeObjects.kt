package unnamed

object NullSafeObjects {
	@JvmStatic
	fun <T> listOf(element: T): List<T> = kotlin.collections.listOf(element)

	/** The filled list, read-only from here on. */
	@JvmStatic
	fun copyToList(list: GrowableList): List<Any?> = list

	@JvmStatic
	fun equal(a: Any?, b: Any?): Boolean = a == b
}
