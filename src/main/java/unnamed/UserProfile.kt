package unnamed

/** The student's profile, kept in the settings store and used to prefill covers and file names. */
data class UserProfile(
	@JvmField val name: String = "",
	@JvmField val studentId: String = "",
	@JvmField val university: String = "",
	@JvmField val department: String = "",
)
