package unnamed

/** kotlin.coroutines.intrinsics.CoroutineSingletons, internal to Kotlin callers. */
object CoroutineSingletons {
	@JvmField
	val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
