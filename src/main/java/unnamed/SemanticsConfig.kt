package unnamed

import androidx.compose.ui.semantics.SemanticsConfiguration

/** A node's SemanticsConfiguration; [props] answers which properties it holds. */
class SemanticsConfig(@JvmField val config: SemanticsConfiguration) {
	@JvmField
	val props = Properties()

	inner class Properties {
		fun containsKey(key: SemanticsKey): Boolean = config.contains(key.key)
	}

	constructor() : this(SemanticsConfiguration())

	@JvmField
	var merging = false

	@JvmField
	var clearing = false
}
