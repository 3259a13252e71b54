package unnamed

object yw {
	/** All elements but the first [count]. */
	@JvmStatic
	fun <T> j0(elements: Iterable<T>, count: Int): List<T> = elements.drop(count)

	/** The last element, or null for an empty list. */
	@JvmStatic
	fun <T> u0(elements: List<T>): T? = elements.lastOrNull()

	/** [elements] and then [element], in a new list. */
	@JvmStatic
	fun w0(element: Any?, elements: Collection<*>): ArrayList<Any?> = ArrayList<Any?>(elements).apply { add(element) }
}
