package unnamed

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** A view model whose one-off events its screen collects (CoverPageJob kind 3). */
interface EventSource {
	val events: Flow<Any?>
}

/** Collects a screen's events: each goes to the screen's [onEvent]. */
class EventCollector(
	private val fileStore: FileStore,
	private val context: Context,
	private val uiController: SnackbarHostState,
	private val navigator: NavController,
	private val onEvent: Function1<*, *>,
	private val firstState: MutableValue,
	private val secondState: MutableValue,
	private val thirdState: MutableValue,
) : FlowCollector<Any?> {
	@Suppress("UNCHECKED_CAST")
	override suspend fun emit(value: Any?) {
		(onEvent as (Any?) -> Any?)(value)
	}
}
