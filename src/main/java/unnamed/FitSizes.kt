package unnamed

/** The size limits of the fit-to-size tool. */
object FitSizes {
	/** 500 KiB, 1 MiB, 2 MiB and 5 MiB in bytes. */
	@JvmField
	val OPTIONS = listOf(512000L, 1048576L, 2097152L, 5242880L)
}
