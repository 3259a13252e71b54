package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

/** Updater.set: writes a value into the current layout node when inserting or when it changed. */
object NodeUpdater {
	/** The library's modifier and measure policy are written, not the code's wrappers of them. */
	@JvmStatic
	fun set(composer: Composer, setter: Any.(Any?) -> Unit, value: Any?) {
		val unwrapped = when (value) {
			is UiModifier -> value.modifier
			is RowPolicy -> value.policy
			else -> value
		}
		Updater<Any>(composer).set(unwrapped, setter)
	}
}
