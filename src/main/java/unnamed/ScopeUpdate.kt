package unnamed

import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.Composer as RealComposer

/**
 * The recompose scope that endRestartGroup hands back (ScopeUpdateScope). The code writes its restart lambda to
 * [updateBlock]; the scope runs whatever the field holds when it recomposes.
 */
class ScopeUpdate(scope: ScopeUpdateScope) : ScopeUpdateScope {
	@JvmField
	var updateBlock: Function2<*, *, *>? = null

	init {
		scope.updateScope { composer, changed ->
			@Suppress("UNCHECKED_CAST")
			(updateBlock as Function2<RealComposer, Int, Any?>?)?.invoke(composer, changed)
		}
	}

	override fun updateScope(block: (RealComposer, Int) -> Unit) {
		updateBlock = block
	}
}
