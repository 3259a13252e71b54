package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** `viewModel.viewModelScope`. */
object pd1 {
	@JvmStatic
	fun F(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}

/** kotlinx builders: z launch (a `suspend CoroutineScope.() -> Unit` block), G withContext. */
@Suppress("UNCHECKED_CAST")
object ad3 {
	@JvmStatic
	fun z(scope: CoroutineScope, context: CoroutineContext?, block: Any, @Suppress("UNUSED_PARAMETER") mask: Int): Job =
		scope.launch(context ?: EmptyCoroutineContext, block = block as suspend CoroutineScope.() -> Unit)

	@JvmStatic
	suspend fun G(context: CoroutineContext, block: Any): Any? = withContext(context, block as suspend CoroutineScope.() -> Any?)
}
