package unnamed

import androidx.navigation.NavOptions

/**
 * Navigation options (NavOptions) as buildNavDestination makes them: single top, restore state, the destination
 * to pop up to (by id, or by route once [popUpToRoute] is set), and the animations.
 */
class NavRoute(
	private val singleTop: Boolean,
	private val restoreState: Boolean,
	private val popUpToId: Int,
	private val popUpToInclusive: Boolean,
	private val popUpToSaveState: Boolean,
	private val enterAnim: Int,
	private val exitAnim: Int,
) {
	@JvmField
	var popUpToRoute: String? = null

	/** The library's NavOptions. */
	val options: NavOptions
		get() = NavOptions.Builder().setLaunchSingleTop(singleTop).setRestoreState(restoreState)
			.setEnterAnim(enterAnim).setExitAnim(exitAnim)
			.let { builder ->
				val route = popUpToRoute
				if (route != null) builder.setPopUpTo(route, popUpToInclusive, popUpToSaveState) else builder.setPopUpTo(popUpToId, popUpToInclusive, popUpToSaveState)
			}
			.build()
}
