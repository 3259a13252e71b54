package unnamed

/** The failure of a `runCatching` (kotlin.Result.Failure): the exception caught. */
class IOExceptionWrapper(@JvmField val exception: Throwable)
