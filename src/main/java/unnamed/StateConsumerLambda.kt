/*
 * Runs consumer once on repository.delegate. label 0 means not started and 1 means resumed after
 * consumer suspended; any other value throws.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import unnamed.coroutines.SuspendLambda

/** Suspend lambda that passes the [repository]'s delegate to [consumer]. */
class StateConsumerLambda(
    val repository: ForwardingCodec,
    val consumer: Codec,
    completion: Continuation<Any?>?,
) : SuspendLambda(3, completion), Function3<Any?, Any?, Any?, Any?> {
    var label: Int = 0
    /**
     * p1 and p2 are ignored. Only p3, the continuation, is used, and each call gets a fresh
     * instance.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =
        StateConsumerLambda(repository, consumer, p3 as Continuation<Any?>?).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultKt.throwOnFailure(result)
        } else {
            ResultKt.throwOnFailure(result)
            val i2 = repository.delegate
            label = 1
            // If consumer suspends, the caller gets COROUTINE_SUSPENDED, and the resume arrives
            // with label 1.
            val o1 = consumer.invoke(i2, this)
            if (o1 == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        }
        return Unit
    }
}
