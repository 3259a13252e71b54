package unnamed

/** The zip file icon, built on first use, and the scratch buffer of a view's window position. */
object ComparisonUtils {
	@JvmField
	var cachedZipIcon: TextStyleHolder? = null

	@JvmField
	val locationBuffer = IntArray(2)
}
