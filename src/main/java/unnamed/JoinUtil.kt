package unnamed

object JoinUtil {
	@JvmStatic
	fun drop(list: List<*>, count: Int): List<*> = list.drop(count)

	/** `joinToString(separator, prefix, postfix)`; mask bits 1 and 2 default the prefix and postfix, 3 to 5 the limit, its marker and the transform. */
	@JvmStatic
	fun joinToString(items: Iterable<*>, separator: CharSequence, prefix: CharSequence?, postfix: CharSequence?, transform: Any?, mask: Int): String =
		items.joinToString(separator, if (mask and 2 != 0) "" else prefix ?: "", if (mask and 4 != 0) "" else postfix ?: "")

	@JvmStatic
	fun <T> first(list: List<T>): T = list.first()

	/** [list] with [element] appended, as a new list. */
	@JvmStatic
	fun concat(element: EditElement, list: List<EditElement>): ArrayList<EditElement> = ArrayList(list).apply { add(element) }

	@JvmStatic
	fun plus(element: EditElement, list: List<EditElement>) = concat(element, list)

	/** The lists of [lists] as one list. */
	@JvmStatic
	fun flatten(lists: Iterable<*>): Iterable<*> = lists.flatMap { it as Iterable<*> }
}
