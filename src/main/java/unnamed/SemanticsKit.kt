/*
 * Applies the library semantics modifier for Java callers, returning a UiModifier.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

/** `modifier.semantics(mergeDescendants, properties)`. */
object SemanticsKit {
	/**
	 * The properties lambda is cast unchecked, so it must take a SemanticsPropertyReceiver as its
	 * argument.
	 */
	@Suppress("UNCHECKED_CAST")
	@JvmStatic
	fun semantics(modifier: Modifier, mergeDescendants: Boolean, properties: Function1<*, *>): UiModifier =
		UiModifier.of(UiModifier.library(modifier).semantics(mergeDescendants, properties as SemanticsPropertyReceiver.() -> Unit))
}
