package unnamed

import android.content.Context
import android.widget.TextView
import androidx.arch.core.executor.ArchTaskExecutor
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineScope

/** ArchTaskExecutor as ExecutorSwitch reads it: N() the instance, [d] its delegate, whose [e] runs on the disk-IO thread. */
class ch private constructor() {
	@JvmField
	val d = Delegate()

	class Delegate {
		@JvmField
		val e: Executor = ArchTaskExecutor.getIOThreadExecutor()
	}

	companion object {
		private val instance = ch()

		@JvmStatic
		fun N() = instance
	}
}

/** appcompat's AppCompatTextView. */
open class jf(context: Context) : TextView(context)

/** The scope's coroutineContext. */
fun CoroutineScope.l() = coroutineContext

/** An owner of two suspending tasks that BranchSuspendLambda runs through K0 and L0. */
class BranchTasks(private val first: suspend () -> Unit, private val second: suspend () -> Unit) {
	companion object {
		@JvmStatic
		suspend fun K0(owner: BranchTasks) = owner.first()

		@JvmStatic
		suspend fun L0(owner: BranchTasks) = owner.second()
	}
}

/** What ServiceStarter starts: the [controller]'s primary or secondary service. */
class ServiceHost(@JvmField val controller: Controller) {
	class Controller(@JvmField val primary: Service, @JvmField val secondary: Service)

	interface Service {
		suspend fun start()
	}
}
