package unnamed

/** Kotlin's Result.Failure: the outcome of work that threw [exception]. */
class FailureResult(@JvmField val exception: Throwable)
