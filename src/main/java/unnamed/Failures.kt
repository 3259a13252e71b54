/*
 * Throws for failed checks: the first two methods throw IllegalArgumentException and stateFailed
 * throws IllegalStateException.
 */
package unnamed

/** The failures of require and check. */
object Failures {
	@JvmStatic
	fun requireFailed(message: String): Nothing = throw IllegalArgumentException(message)

	@JvmStatic
	fun argumentFailed(message: String): Nothing = throw IllegalArgumentException(message)

	@JvmStatic
	fun stateFailed(message: String): Nothing = throw IllegalStateException(message)
}
