package unnamed

import androidx.compose.runtime.CompositionLocalMap

/** The composer's current CompositionLocalMap as MixedUtils types it. */
class CompositionScope(@JvmField val map: CompositionLocalMap) : Unwrappable {
	override fun unwrap(): Any? = map
}
