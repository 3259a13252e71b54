package unnamed

import androidx.compose.ui.unit.LayoutDirection

/** kotlin.jvm.functions.Function2 as MixedUtils names it. */
interface NodeFunction : Function2<Any?, Any?, Any?> {
	companion object {
		/**
		 * The alignment of a spaced arrangement's block inside extra space: the start (offset 0), which is where
		 * `Arrangement.spacedBy(space)` without an alignment puts it.
		 */
		@JvmField
		val arrangementAlignment: NodeFunction = StartAlignment()
	}
}

/** `(size, layoutDirection) -> 0`: a spaced block stays at the start. */
class StartAlignment : NodeFunction {
	override fun invoke(size: Any?, layoutDirection: Any?): Any? {
		size as Int
		layoutDirection as LayoutDirection
		return 0
	}
}
