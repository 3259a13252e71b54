package unnamed

import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNode
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * A Compose-internal pointer-input coroutine block (one of two gesture loops a node launches side by
 * side), chosen by [kind]. Its body is not in the tree.
 */
class i70(
	private val node: SuspendingPointerInputModifierNode,
	private val pointerScope: PointerInputScope,
	@Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
	private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope): Unit =
		throw UnsupportedOperationException("The pointer-input loop of kind $kind is not in the tree ($node, $pointerScope)")
}
