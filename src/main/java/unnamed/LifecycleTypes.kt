package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.SavedStateHandle

/** A ViewModel that keeps the [handle] it was made with. */
abstract class ViewModel(@JvmField val handle: SavedStateHandle) : androidx.lifecycle.ViewModel()

/** androidx.lifecycle's Lifecycle as Coil's GlobalLifecycle extends it, with its own observer and state types. */
abstract class LifecycleBase {
	abstract fun addObserver(lifecycleObserver: LifecycleListener)

	abstract fun removeObserver(lifecycleObserver: LifecycleListener)

	abstract fun getCurrentState(): LifecycleStage
}

/** LifecycleObserver. */
interface LifecycleListener

/** DefaultLifecycleObserver with the three callbacks GlobalLifecycle sends. */
interface DefaultLifecycleListener : LifecycleListener {
	fun onCreate(owner: GlobalOwner)

	fun onStart(owner: GlobalOwner)

	fun onResume(owner: GlobalOwner)
}

/** Lifecycle.State. */
enum class LifecycleStage { DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED }

/** Coil's owner of GlobalLifecycle. */
class GlobalOwner {
	val lifecycle: LifecycleBase get() = GlobalLifecycle.INSTANCE
}

/** LifecycleRegistry of [owner]; f is handleLifecycleEvent. */
class LifecycleRegistryRef(owner: LifecycleOwner) : Lifecycle() {
	private val registry = LifecycleRegistry(owner)

	override val currentState: State get() = registry.currentState

	override fun addObserver(observer: LifecycleObserver) = registry.addObserver(observer)

	override fun removeObserver(observer: LifecycleObserver) = registry.removeObserver(observer)

	fun f(event: Event) = registry.handleLifecycleEvent(event)
}

/** Lifecycle.Event as ProcessLifecycle reads it. */
object LifecycleEventRef {
	@JvmField
	val ON_RESUME = Lifecycle.Event.ON_RESUME
}

/** ProcessLifecycle's delayed pause (R8-merged lambda, variant [variant] 6): ON_PAUSE once no activity is resumed. */
class DelayedPause(private val owner: ProcessLifecycle, private val variant: Int) : Runnable {
	override fun run() {
		if (owner.resumedCount == 0) {
			owner.firstResume = true
			owner.registry.f(Lifecycle.Event.ON_PAUSE)
		}
	}
}

/** The owner a SessionObserver follows: a [ref] that is cleared when it goes, and its [session]. */
class SessionOwnerRef(@JvmField val ref: java.lang.ref.Reference<SessionHolder>, @JvmField val session: Session) {
	/** e resumes the session, f stops it. */
	interface Session {
		fun e()

		fun f()
	}
}

/** What SessionOwnerRef's ref holds. */
interface SessionHolder
