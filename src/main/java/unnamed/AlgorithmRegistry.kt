package unnamed

/** The algorithm table that BouncyCastle's key-transport recipient class sets up when it loads. */
object AlgorithmRegistry {
	@JvmField
	val known = HashSet<String>()
}
