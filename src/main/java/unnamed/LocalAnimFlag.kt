package unnamed

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composer as RealComposer

/** Whether the ambient background draws for a dark theme. */
object LocalAnimFlag {
	@JvmField
	val current: ComposedLocal = object : ComposedLocal() {
		override fun read(composer: RealComposer): Any? = composer.call { isSystemInDarkTheme() }
	}
}
