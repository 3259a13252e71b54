package unnamed

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer as RealComposer

/** material3 LocalColorScheme as the cover editor reads it. */
object PaletteLocals {
	@JvmField
	val LOCAL: ComposedLocal = object : ComposedLocal() {
		override fun read(composer: RealComposer): Any? = ColorPalette(composer.call { MaterialTheme.colorScheme })
	}
}
