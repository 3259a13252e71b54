package unnamed

import androidx.compose.runtime.CompositionLocalMap

/** The composer's current CompositionLocalMap as CoverAndSettingsContent types it. */
class LocalValueMap(@JvmField val map: CompositionLocalMap) : Unwrappable {
	override fun unwrap(): Any? = map
}
