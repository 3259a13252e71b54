package unnamed

import androidx.compose.runtime.Composer as RealComposer

/** A composition local the code reads under an adapter's name: [read] gets its value through the library. */
abstract class ComposedLocal {
	abstract fun read(composer: RealComposer): Any?
}
