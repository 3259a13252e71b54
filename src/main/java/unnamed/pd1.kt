package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** `viewModel.viewModelScope`. */
object pd1 {
	@JvmStatic
	fun F(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

	@JvmField
	var s: IconVector? = null

	/** The packed Color of an ARGB int. */
	@JvmStatic
	fun d(color: Int) = androidx.compose.ui.graphics.Color(color).value.toLong()

	/** CoroutineContext.plus. */
	@JvmStatic
	fun L(first: CoroutineContext, second: CoroutineContext) = first + second
}

/** kotlinx builders: z launch (a `suspend CoroutineScope.() -> Unit` block; R8 dropped the start, UNDISPATCHED where mask bit 2 is clear, as transformLatest gives it), G withContext. */
@Suppress("UNCHECKED_CAST")
object ScopeBuilders {
	@JvmStatic
	fun z(scope: CoroutineScope, context: CoroutineContext?, block: Any, mask: Int): Job =
		scope.launch(context ?: EmptyCoroutineContext, if (mask and 2 == 0) CoroutineStart.UNDISPATCHED else CoroutineStart.DEFAULT, block as suspend CoroutineScope.() -> Unit)

	@JvmStatic
	suspend fun G(context: CoroutineContext, block: Any): Any? = withContext(context, block as suspend CoroutineScope.() -> Any?)

	@JvmField
	var u: IconVector? = null

	@JvmField
	var v: IconVector? = null

	/** The image tool's icon. */
	@JvmStatic
	fun s() = EditorNames.image
}
