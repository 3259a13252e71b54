package unnamed

import androidx.compose.runtime.Composer as RealComposer

/**
 * `Updater.set`: applies [value] to the current node with [setter] when the node is new or the value differs from
 * the one remembered for it. Adapter values are compared and applied unwrapped.
 */
@Suppress("UNCHECKED_CAST")
internal fun updateNode(composer: RealComposer, setter: Function2<*, *, *>, value: Any?) {
	val libraryValue = Unwrappable.valueOf(value)
	if (composer.inserting || composer.rememberedValue() != libraryValue) {
		composer.updateRememberedValue(libraryValue)
		composer.apply(libraryValue, setter as Function2<Any?, Any?, Unit>)
	}
}

/** The compound key hash write of Layout, after the caller's check: remember it and apply it. */
@Suppress("UNCHECKED_CAST")
internal fun applyKeyHash(composer: RealComposer, hash: Int, setter: Function2<*, *, *>) {
	composer.updateRememberedValue(hash)
	composer.apply(hash, setter as Function2<Any?, Any?, Unit>)
}
