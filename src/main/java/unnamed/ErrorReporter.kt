/*
 * Throw helpers typed Nothing, so a call ends the caller's branch; every method here throws and
 * none returns.
 */
package unnamed

object ErrorReporter {
	@JvmStatic
	fun reportError(message: String): Nothing = throw IllegalArgumentException(message)

	@JvmStatic
	fun reportUnreachable(): Nothing = throw NoWhenBranchMatchedException()

	@JvmStatic
	fun throwUnexpected(): Nothing = throw NoWhenBranchMatchedException()

	/**
	 * The message is prefix followed by value: value "x" with prefix "Unknown " gives "Unknown x".
	 */
	@JvmStatic
	fun illegalArgumentPrefixed(value: String, prefix: String): Nothing = throw IllegalArgumentException(prefix + value)

	@JvmStatic
	fun report(message: String): Nothing = throw IllegalStateException(message)

	@JvmStatic
	fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}
