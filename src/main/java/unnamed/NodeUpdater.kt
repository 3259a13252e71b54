package unnamed

import androidx.compose.runtime.Updater

/** Updater.set: writes a value into the current layout node when inserting or when it changed. */
object NodeUpdater {
	/** The library's modifier and measure policy are written, not the code's wrappers of them. */
	@JvmStatic
	fun set(composer: androidx.compose.runtime.Composer, setter: Any.(Any?) -> Unit, value: Any?) {
		Updater<Any>(composer).set(Unwrappable.valueOf(value), setter)
	}

	/** `Updater.set` as CoverAndSettingsContent calls it: `set(composer, setter, value)`. */
	@JvmStatic
	fun set(composer: Composer, setter: Function2<Any?, Any?, Any?>, value: Any?) = updateNode(composer.real, setter, value)
}
