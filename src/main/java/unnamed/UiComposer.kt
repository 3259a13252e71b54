package unnamed

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Composer as RealComposer

/** The composer under the name CoverAndSettingsContent gives it, with the members it calls by their other names. */
@OptIn(InternalComposeApi::class)
class UiComposer(real: RealComposer) : Composer(real) {
	fun startGroup(key: Int) = startReplaceGroup(key)

	fun startNode() {
		real.startNode()
		inserting = real.inserting
		compoundKeyHash = real.compoundKeyHash
	}

	fun currentLocalMap(): LocalValueMap = LocalValueMap(real.currentCompositionLocalMap)

	fun currentLocals(): LocalValueMap = currentLocalMap()

	/** `createNode(factory)` with the node factory wrapped in a lambda of the code's own. */
	fun createNode(factory: NodeFactoryAdapter) {
		real.createNode(factory)
		inserting = real.inserting
		compoundKeyHash = real.compoundKeyHash
	}

	fun isSkipping() = getSkipping()

	fun skip() = skipToGroupEnd()
}
