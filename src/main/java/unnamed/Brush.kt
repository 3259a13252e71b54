package unnamed

import androidx.compose.foundation.BorderStroke

/** A BorderStroke as MixedUtils types it. */
open class Brush(@JvmField val stroke: BorderStroke) : Unwrappable {
	override fun unwrap(): Any? = stroke
}
