package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** The inputs of an anchored drag: the holder's anchors and target. */
class ValueReader(private val holder: ValueHolder, @Suppress("UNUSED_PARAMETER") kind: Int) : () -> Any? {
	override fun invoke(): Any? = holder.anchorsAndTarget()
}

/** Runs the drag block in the holder's drag scope for the latest anchors and target. */
class ValueCollector(
	private val block: Function4<Any?, Any?, Any?, Any?, Any?>,
	private val holder: ValueHolder,
	@Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
	@Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (Any?) -> Unit {
	override suspend fun invoke(inputs: Any?) {
		val (anchors, target) = inputs as Pair<*, *>
		suspendCoroutineUninterceptedOrReturn<Any?> { block(holder.dragScope(), anchors, target, it) }
	}
}

/** The state an anchored drag runs on (material3's AnchoredDraggableState): its drag target, anchors and drag scope. */
interface ValueHolder {
	fun update(target: Any?)

	fun anchorsAndTarget(): Pair<Any?, Any?>

	fun dragScope(): Any?
}
