package unnamed

/** `NavDestination.Companion`, read before a route's destination id is computed. */
object NavDestinationSupport {
	@JvmField
	val baseId: Int = 0
}
