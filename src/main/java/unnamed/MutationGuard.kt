package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext

// Compose foundation's MutatorMutex under the names of its mutateWith body (CoverPageJob kind 2).

typealias MutationPriority = androidx.compose.foundation.MutatePriority

typealias TaskJob = Job

/** MutatorMutex: the running mutation and the lock a new mutation waits on. */
class MutationGuard {
	@JvmField
	val currentMutation = AtomicReference<ActiveMutation?>(null)

	@JvmField
	val lock = Mutex()
}

/** MutatorMutex.Mutator: a mutation's priority and job. */
class ActiveMutation(@JvmField val priority: MutationPriority, @JvmField val job: TaskJob)

/** MutationInterruptedException: cancels a mutation that another one replaced. */
class InterruptedMutationException(message: String, private val variant: Int) : CancellationException(message)

object ContextKeys {
	@JvmField
	val JOB: CoroutineContext.Key<Job> = Job
}
