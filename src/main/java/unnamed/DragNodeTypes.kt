@file:Suppress("ILLEGAL_RESTRICTED_SUSPENDING_FUNCTION_CALL")

package unnamed

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNode
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.addPointerInputChange
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.PointerInputModifierNode
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// The modifier-node names of AbstractScrollController (the drag gesture node), handing on to compose-ui and
// foundation, and the pointer handler and event loop that its scene runs.

/** A drag that started at [position] (packed). */
class SeekEvent(@JvmField val position: Long)

/** A drag that stopped with the velocity [position] (packed). */
class PositionEvent(@JvmField val position: Long)

/** A drag step of [delta] (packed). */
class DragDelta(@JvmField val delta: Long)

/** A drag that was cancelled. */
object DragCancelled

/** DelegatingNode: attachScene delegates to a node, detachScene stops; reset runs when the node is detached. */
abstract class ControllerBase : DelegatingNode() {
	fun <T : DelegatableNode> attachScene(node: T) = delegate(node)

	fun detachScene(node: DelegatableNode) = undelegate(node)

	open fun reset() {}

	override fun onDetach() = reset()
}

/** PointerInputModifierNode: onUpdate takes each pointer event (with the bounds packed), onDismiss the cancel. */
interface Drawable2 : PointerInputModifierNode {
	fun onUpdate(frame: PointerEvent, input: PointerEventPass, now: Long)

	fun onDismiss()

	override fun onPointerEvent(pointerEvent: PointerEvent, pass: PointerEventPass, bounds: IntSize) =
		onUpdate(pointerEvent, pass, (bounds.width.toLong() shl 32) or (bounds.height.toLong() and 0xffffffffL))

	override fun onCancelPointerInput() = onDismiss()
}

/** SuspendingPointerInputModifierNode running [handler]: relayout restarts it, onUpdate and onDismiss hand it the pointer events. */
class SceneNode(key1: Any?, key2: Any?, keys: Array<Any?>?, handler: suspend PointerInputScope.() -> Unit) : DelegatingNode() {
	/** The page's size on screen, where the editor turns pointer positions into page fractions. */
	@JvmField
	var width = 0f

	@JvmField
	var height = 0f

	constructor(width: Float, height: Float) : this(null, null, null, {}) {
		this.width = width
		this.height = height
	}

	private val pointerInput = delegate(SuspendingPointerInputModifierNode(handler))

	fun relayout() = pointerInput.resetPointerInputHandler()

	fun onUpdate(frame: PointerEvent, input: PointerEventPass, now: Long) = pointerInput.onPointerEvent(frame, input, IntSize((now shr 32).toInt(), now.toInt()))

	fun onDismiss() = pointerInput.onCancelPointerInput()
}

/**
 * The drag node's pointer handler (kind 22 of an R8-merged lambda): each gesture runs FlingAnimation; a drag that
 * [AbstractScrollController.loader] allows starts the node's event loop, and its start, steps, stop (with the
 * tracked velocity) and cancel go to the node's channel.
 */
class SceneAction(private val node: AbstractScrollController, private val completion: Any?, private val kind: Int) :
	suspend (PointerInputScope) -> Unit {
	override suspend fun invoke(scope: PointerInputScope) {
		val tracker = VelocityTracker()
		val overSlop = LongBox(0L)
		val gesture = FlingAnimation(
			{ !node.isAnimating() }, overSlop, node.orientation,
			{ down, slopChange, postSlop ->
				if (node.loader.apply(down.change) == true) {
					if (!node.running) listen()
					tracker.addPointerInputChange(down.change)
					node.listener?.trySend(SeekEvent((slopChange.position - postSlop).packedValue))
				}
			},
			{ change, delta ->
				tracker.addPointerInputChange(change.change)
				node.listener?.trySend(DragDelta(delta.packedValue))
			},
			{ node.listener?.trySend(DragCancelled) },
			{ change ->
				tracker.addPointerInputChange(change.change)
				val max = scope.viewConfiguration.maximumFlingVelocity
				val velocity = tracker.calculateVelocity(Velocity(max, max))
				tracker.resetTracking()
				node.listener?.trySend(PositionEvent(OffsetMath.packOffset(velocity.x, velocity.y)))
			},
		)
		coroutineScope {
			try {
				scope.awaitEachGesture { gesture.fling(SuspendDensityScope(this)) }
			} catch (cancellation: CancellationException) {
				node.listener?.trySend(DragCancelled)
				if (!isActive) throw cancellation
			}
		}
	}

	/** The event loop: a start, then the steps handed to the node's drag until a stop or cancel. */
	private fun listen() {
		node.running = true
		val channel = node.listener ?: Channel<Any>(Channel.UNLIMITED).also { node.listener = it }
		node.coroutineScope.launch {
			while (isActive) {
				var event = channel.receive()
				if (event !is SeekEvent) continue
				node.flushPendingTo(event)
				try {
					val forEachDelta: suspend (suspend (DragDelta) -> Unit) -> Unit = { processDelta ->
						while (event !is PositionEvent && event !== DragCancelled) {
							(event as? DragDelta)?.let { processDelta(it) }
							event = channel.receive()
						}
					}
					suspendCoroutineUninterceptedOrReturn<Any?> { node.mergeStates(forEachDelta, it) }
					if (event is PositionEvent) node.flushPendingAt(event as PositionEvent) else node.flushPending()
				} catch (cancellation: CancellationException) {
					node.flushPending()
				}
			}
		}
	}
}
