package unnamed

import kotlin.Result
import kotlin.coroutines.Continuation

/** Kotlin's SuspendLambda as EditsLoader and JpegFitter write it: invokeSuspend is s. */
abstract class SuspendLambdaBase(arity: Int, completion: Continuation<*>?) : SuspendLambda(arity, completion) {
	abstract fun s(result: Any?): Any?

	// The raw result the decompiled bodies read: the value, or the failure they rethrow.
	final override fun invokeSuspend(result: Result<Any?>): Any? = s(result.getOrElse { ResultKt.createFailure(it) })
}
