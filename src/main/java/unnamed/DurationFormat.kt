package unnamed

import java.util.Locale

/** The object type of [DurationFormat], as the code reads its instance. */
open class DurationStyle

/** The label of a size in bytes, 1024-based: 512000 gives "500 KB" and 2097152 gives "2 MB". */
object DurationFormat : DurationStyle() {
	@JvmField
	val style: DurationStyle = this

	@JvmStatic
	fun format(bytes: Long): String = if (bytes >= 1048576L) amount(bytes / 1048576.0) + " MB" else amount(bytes / 1024.0) + " KB"

	private fun amount(value: Double): String =
		if (value == Math.rint(value)) value.toLong().toString() else String.format(Locale.ROOT, "%.1f", value)
}
