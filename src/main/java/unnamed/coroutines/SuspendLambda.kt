package unnamed.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Kotlin's SuspendLambda for the decompiled Kotlin subclasses, which take the result in its raw form (the library's
 * invokeSuspend takes a Result, and Kotlin code cannot extend its class): each resume runs invokeSuspend and, once it
 * returns without suspending, resumes the completion with its outcome, on the context's dispatcher.
 */
abstract class SuspendLambda(@JvmField val arity: Int, private val completion: Continuation<Any?>?) : Continuation<Any?> {
	override val context: CoroutineContext get() = completion!!.context

	abstract fun invokeSuspend(result: Any?): Any?

	/** Set while a resumption is on its way through the dispatcher. */
	private var dispatched = false

	override fun resumeWith(result: Result<Any?>) {
		// As an intercepted continuation would: a resumption from another thread runs on this context's dispatcher.
		val dispatcher = context[ContinuationInterceptor] as? CoroutineDispatcher
		if (!dispatched && dispatcher != null && dispatcher.isDispatchNeeded(context)) {
			dispatched = true
			dispatcher.dispatch(context, Runnable { resumeWith(result) })
			return
		}
		dispatched = false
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
