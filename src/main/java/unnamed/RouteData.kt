package unnamed

/** The fields of NavOptions.Builder that buildNavDestination fills: pop-up target, flags and animations (-1 for none). */
class RouteData {
	@JvmField
	var popUpToRoute: String? = null

	@JvmField
	var popUpToId: Int = -1

	@JvmField
	var popUpToInclusive: Boolean = false

	@JvmField
	var popUpToSaveState: Boolean = false

	@JvmField
	var enterAnim: Int = -1

	@JvmField
	var exitAnim: Int = -1
}
