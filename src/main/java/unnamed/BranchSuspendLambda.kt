package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine block that runs one of [owner]'s two suspending tasks, chosen by [branch].
 */
fun BranchSuspendLambda(owner: BranchTasks, branch: Int): suspend CoroutineScope.() -> Unit = {

	when (branch) {
		// Every branch value other than 0 runs L0, including negative values.
		0 -> BranchTasks.K0(owner)

		else -> BranchTasks.L0(owner)
	}
}
