package unnamed

/** The receiver of a `navOptions { }` block (NavOptionsBuilder): the pop-up target and flags it sets. */
class RouteBuilder {
	@JvmField
	var popUpToRoute: String? = null

	@JvmField
	var popUpToId: Int = -1

	@JvmField
	var inclusive: Boolean = false

	@JvmField
	var saveState: Boolean = false

	@JvmField
	val options = RouteData()
}
