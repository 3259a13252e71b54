package unnamed

/** Throw helpers the code calls where a branch cannot continue. */
object BranchFailures {
	@JvmStatic
	fun noWhenBranchMatched(): Nothing = throw NoWhenBranchMatchedException()

	@JvmStatic
	fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)

	@JvmStatic
	fun fail(message: String): Nothing = throw IllegalStateException(message)
}
