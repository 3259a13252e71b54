package unnamed

import androidx.activity.OnBackPressedCallback
import java.util.concurrent.CopyOnWriteArrayList

// androidx.activity's back-press internals (private or internal in the library) as CancellableRequest uses them.

/** OnBackPressedDispatcher: its callbacks and the one whose back gesture is in progress. */
class RequestRegistry {
	@JvmField
	val requests = ItemDeque()

	@JvmField
	var activeRequest: Request? = null
}

/** OnBackPressedCallback with its cancellables and the callback run when it is removed. */
abstract class Request(enabled: Boolean) : OnBackPressedCallback(enabled) {
	@JvmField
	val cancellables = CopyOnWriteArrayList<Any?>()

	@JvmField
	var removalCallback: Function0<Any?>? = null

	fun onCancelled() = handleOnBackCancelled()
}

/** An ArrayDeque. */
class ItemDeque : java.util.ArrayDeque<Any?>()

/** Kotlin's Intrinsics.areEqual. */
object ObjectUtils {
	@JvmStatic
	fun areEqual(first: Any?, second: Any?): Boolean = first == second
}
