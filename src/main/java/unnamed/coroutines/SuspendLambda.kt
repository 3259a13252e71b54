package unnamed.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Kotlin's SuspendLambda for the decompiled Kotlin subclasses, which take the result in its raw form (the library's
 * invokeSuspend takes a Result, and Kotlin code cannot extend its class): each resume runs invokeSuspend and, once it
 * returns without suspending, resumes the completion with its outcome.
 */
abstract class SuspendLambda(@JvmField val arity: Int, private val completion: Continuation<Any?>?) : Continuation<Any?> {
	override val context: CoroutineContext get() = completion!!.context

	abstract fun invokeSuspend(result: Any?): Any?

	override fun resumeWith(result: Result<Any?>) {
		val outcome = try {
			val value = invokeSuspend(result.fold({ it }, { unnamed.ResultKt.createFailure(it) }))
			if (value === COROUTINE_SUSPENDED) return
			Result.success(value)
		} catch (e: Throwable) {
			Result.failure(e)
		}
		completion!!.resumeWith(outcome)
	}
}
