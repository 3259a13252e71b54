package unnamed

import androidx.compose.foundation.MutatePriority
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext

// Compose foundation's MutatorMutex under the names of its mutateWith body (CoverPageJob kind 2).

/** MutatorMutex: the running mutation and the lock a new mutation waits on. */
class MutationGuard {
	@JvmField
	val currentMutation = AtomicReference<ActiveMutation?>(null)

	@JvmField
	val lock = Mutex()
}

/** MutatorMutex.Mutator: a mutation's priority and job. */
class ActiveMutation(@JvmField val priority: MutatePriority, @JvmField val job: Job)

/** MutationInterruptedException: cancels a mutation that another one replaced. */
class InterruptedMutationException(message: String, private val variant: Int) : CancellationException(message)

object ContextKeys {
	@JvmField
	val JOB: CoroutineContext.Key<Job> = Job
}
