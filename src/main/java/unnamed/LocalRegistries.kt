/*
 * Exposes the composition's LocalSaveableStateRegistry as a ComposedLocal.
 */
package unnamed

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.Composer as RealComposer

/** `LocalSaveableStateRegistry`. */
@OptIn(InternalComposeApi::class)
object LocalRegistries {
	@JvmField
	val localRegistry: ComposedLocal = object : ComposedLocal() {
		// Each read wraps the consumed registry in a new SaveableRegistry.
		override fun read(composer: RealComposer): Any? = SaveableRegistry(composer.consume(LocalSaveableStateRegistry))
	}
}
