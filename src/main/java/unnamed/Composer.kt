package unnamed

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Composer as RealComposer

/**
 * The composer as the decompiled code reads it: the library's Composer with `inserting` and `compoundKeyHash` as
 * fields (kept equal to the composer's after every call), `end(node)` for endNode/endReplaceGroup and typed
 * `changedX` forms. [rememberedValue] shows the library's empty slot as [EmptyMarker.INSTANCE], the value the code
 * compares with. Every composer the code gets is a [UiComposer] made by [of].
 */
@OptIn(InternalComposeApi::class)
abstract class Composer(@JvmField val real: RealComposer) {
	@JvmField
	var inserting: Boolean = real.inserting

	@JvmField
	var compoundKeyHash: Int = real.compoundKeyHash

	private fun sync() {
		inserting = real.inserting
		compoundKeyHash = real.compoundKeyHash
	}

	fun startReplaceGroup(key: Int) {
		real.startReplaceGroup(key)
		sync()
	}

	fun startRestartGroup(key: Int): Composer {
		real.startRestartGroup(key)
		sync()
		return this
	}

	fun endRestartGroup(): ScopeUpdate? {
		val scope = real.endRestartGroup()
		sync()
		return scope?.let { ScopeUpdate(it) }
	}

	/** `end(true)` closes a node, `end(false)` a replace group. */
	fun end(node: Boolean) {
		if (node) real.endNode() else real.endReplaceGroup()
		sync()
	}

	fun changed(value: Any?): Boolean = real.changed(value)

	fun changedInt(value: Int): Boolean = real.changed(value)

	fun changedBoolean(value: Boolean): Boolean = real.changed(value)

	fun changedLong(value: Long): Boolean = real.changed(value)

	fun changedInstance(value: Any?): Boolean = real.changedInstance(value)

	fun getSkipping(): Boolean = real.skipping

	fun skipping(): Boolean = real.skipping

	fun startReplaceableGroup(key: Int) = startReplaceGroup(key)

	fun endGroup(node: Boolean) = end(node)

	fun skipToGroupEnd() {
		real.skipToGroupEnd()
		sync()
	}

	fun <T> consume(local: CompositionLocal<T>): T = real.consume(local)

	/** A local the code names by an adapter: read through the library on this composer. */
	fun consume(local: ComposedLocal): Any? = local.read(real)

	fun currentCompositionLocalMap(): CompositionScope = CompositionScope(real.currentCompositionLocalMap)

	fun startReusableNode() {
		real.startReusableNode()
		sync()
	}

	fun createNode(factory: NodeFactory) {
		real.createNode(factory)
		sync()
	}

	fun useNode() {
		real.useNode()
		sync()
	}

	fun rememberedValue(): Any? {
		val value = real.rememberedValue()
		return if (value === RealComposer.Empty) EmptyMarker.INSTANCE else value
	}

	fun updateRememberedValue(value: Any?) {
		real.updateRememberedValue(value)
	}

	fun startDefaults() {
		real.startDefaults()
		sync()
	}

	fun getDefaultsInvalid(): Boolean = real.defaultsInvalid

	fun endDefaults() {
		real.endDefaults()
		sync()
	}

	fun changedFloat(value: Float): Boolean = real.changed(value)

	companion object {
		/** The code's view of [composer]: the same wrapper for a wrapper, a new one for the library's composer. */
		@JvmStatic
		fun of(composer: Any?): UiComposer = composer as? UiComposer ?: UiComposer((composer as? Composer)?.real ?: composer as RealComposer)
	}
}
