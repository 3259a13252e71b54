package unnamed

import androidx.navigation.NavOptions

/** The pop-up part of navigation options, filled by an options lambda (DispatchFunction kind 0). */
class RouteBuilder {
	@JvmField
	var route: String? = null

	@JvmField
	var popUpToId = -1

	@JvmField
	var popUpToInclusive = false

	@JvmField
	var saveState = false

	companion object {
		/** The navigation options that [block] describes. */
		@JvmStatic
		fun navOptions(block: Function1<Any?, Any?>): NavOptions {
			val builder = RouteBuilder().also { block(it) }
			return NavOptions.Builder().setPopUpTo(builder.route, builder.popUpToInclusive, builder.saveState).build()
		}
	}
}
