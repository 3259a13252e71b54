package unnamed

import android.graphics.Rect
import android.view.KeyEvent
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.collection.IntObjectMap
import androidx.collection.MutableIntObjectMap
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.State
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.currentValueOf
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

// The compose-ui, foundation and animation internals that SwitchLambda's merged lambdas read and call, under its names.

/** AndroidComposeView: its placement scope, and the view's own key dispatch that [dispatchKey] falls back to. */
interface OwnerView {
	fun getPlacementScope(): PlaceScope

	fun superDispatchKeyEvent(event: KeyEvent): Boolean

	companion object {
		@JvmStatic
		fun dispatchKey(view: OwnerView, event: KeyEvent): Any = view.superDispatchKeyEvent(event)
	}
}

/** The accessibility delegate of the compose view: the semantics nodes by id, the focused one and the scroll ranges sent. */
abstract class SelectionState(@JvmField val view: View) {
	@JvmField
	var focusedId = 0

	@JvmField
	var focusedInfo: NodeInfo? = null

	@JvmField
	val horizontalRanges = MutableIntObjectMap<AxisRange>()

	@JvmField
	val verticalRanges = MutableIntObjectMap<AxisRange>()

	abstract fun semanticsIdOf(id: Int): Int

	abstract fun nodeMap(): IntObjectMap<NodeEntry>

	abstract fun screenBounds(node: NodeEntry): Rect

	abstract fun notifyTreeChanged(node: TreeNode)
}

/** ScrollObservationScope: the node's scroll ranges and their last values. */
class ScrollObservation(@JvmField val nodeId: Int, @JvmField val horizontalRange: AxisRange?, @JvmField val verticalRange: AxisRange?) {
	@JvmField
	var oldHorizontal: Float? = null

	@JvmField
	var oldVertical: Float? = null
}

/** ScrollAxisRange: [value] reads the scroll position. */
class AxisRange(@JvmField val value: () -> Float)

/** SemanticsNodeWithAdjustedBounds. */
class NodeEntry(@JvmField val node: SemanticsItem?)

/** AccessibilityNodeInfoCompat around the platform's [info]. */
class NodeInfo(@JvmField val info: AccessibilityNodeInfo)

/** SemanticsNode: [owner] is its layout node. */
class SemanticsItem(@JvmField val owner: TreeNode?)

/** LayoutNode: its modifier [nodeChain] and the owner it is attached to. */
class TreeNode(@JvmField val nodeChain: Chain, @JvmField val owner: Any?) {
	class Chain(@JvmField val head: ChainNode, @JvmField val tail: TailNode)
}

/** Modifier.Node: the kinds it and its children hold, its [child] and its [next] delegate. */
open class ChainNode {
	@JvmField
	var aggregateKinds = 0

	@JvmField
	var kinds = 0

	@JvmField
	var child: ChainNode? = null

	@JvmField
	var next: ChainNode? = null

	@JvmField
	var isAttached = false
}

class TailNode : ChainNode()

open class DelegatingNode : ChainNode() {
	@JvmField
	var firstDelegate: ChainNode? = null
}

/** SemanticsModifierNode. */
interface SemanticsSource {
	fun mergesDescendants(): Boolean

	fun clearsSemantics(): Boolean

	fun applyTo(config: SemanticsConfig)
}

/** The stack of nodes still to visit (a MutableVector). */
class NodeStack(array: Array<ChainNode?>) : ArrayList<ChainNode>(array.size) {
	fun push(node: ChainNode) = add(node)
}

/** Placeable.PlacementScope; prepare readies it to place a placeable. */
abstract class PlaceScope {
	abstract fun prepare(placeable: PlaceableBase)

	companion object {
		@JvmStatic
		fun prepare(scope: PlaceScope, placeable: PlaceableBase) = scope.prepare(placeable)
	}
}

/** Placeable: placeAt, and the offset between its apparent and real position. */
abstract class PlaceableBase {
	@JvmField
	var apparentOffset = 0L

	abstract fun placeAt(position: Long, zIndex: Float, layerBlock: Function1<Any?, Any?>?)
}

/** NodeCoordinator: the coordinator wrapping it, its tail node and measured size, and placement with a graphics layer. */
abstract class Coordinates : PlaceableBase() {
	@JvmField
	var lookahead: LookaheadPart? = null

	@JvmField
	var measuredSize = 0L

	abstract fun tail(): ChainNode

	abstract fun placeWithLayer(position: Long, zIndex: Float, layer: GraphicsLayerRef)
}

/** LookaheadCapablePlaceable: its own placement scope. */
class LookaheadPart(@JvmField val placementScope: PlaceScope?)

/** GraphicsLayer. */
interface GraphicsLayerRef

/** LayoutNodeLayoutDelegate: the layout node and its outer coordinator. */
abstract class PassDelegate(@JvmField val layoutNode: TreeNode) {
	abstract fun coordinator(): Coordinates
}

/** The measure pass delegate: its last placement. */
class MeasurePass(@JvmField val lastPosition: Long, @JvmField val lastZIndex: Float, @JvmField val layerBlock: Function1<Any?, Any?>?, @JvmField val graphicsLayer: GraphicsLayerRef?)

/** LayoutNodeKt.requireOwner. */
object Owners {
	@JvmStatic
	fun requireOwner(node: TreeNode): Any = checkNotNull(node.owner) { "LayoutNode should be attached to an owner" }
}

/** IntOffset arithmetic on packed offsets. */
object IntOffsets {
	@JvmStatic
	fun plus(first: Long, second: Long) = ((first shr 32) + (second shr 32) shl 32) or ((first.toInt() + second.toInt()).toLong() and 0xFFFFFFFFL)

	@JvmStatic
	fun of(x: Int, y: Int): Long = (x.toLong() shl 32) or (y.toLong() and 0xffffffffL)
}

/** A boxed Offset. */
class PackedOffset(@JvmField val packed: Long) {
	companion object {
		@JvmStatic
		fun xOf(packed: Long) = OffsetMath.mainAxis(packed)
	}
}

/** A boxed Size. */
class PackedSize(@JvmField val packed: Long) {
	companion object {
		@JvmStatic
		fun equal(first: Long, second: Long) = first == second
	}
}

/** Rect from an offset and a size, both packed. */
object RectMath {
	@JvmStatic
	fun fromOffsetAndSize(offset: Long, size: Long): FloatRect {
		val left = OffsetMath.mainAxis(offset)
		val top = OffsetMath.crossAxis(offset)
		return FloatRect(left, top, left + OffsetMath.mainAxis(size), top + OffsetMath.crossAxis(size))
	}
}

/** Coroutine launch and IntSize.toSize as the code calls them. */
object CommonOps {
	@JvmStatic
	fun launch(scope: CoroutineScope, context: CoroutineContext?, block: Any, mask: Int) = ScopeBuilders.z(scope, context, block, mask)

	@JvmStatic
	fun toSize(size: Long) = OffsetMath.packOffset((size shr 32).toInt().toFloat(), size.toInt().toFloat())
}

/** forEach over a list. */
object ListOps {
	@JvmStatic
	fun applyAll(items: List<*>, action: (Any?) -> Any?) = items.forEach { action(it) }
}

/** Hands [value] to each observer it is applied to. */
@Suppress("UNCHECKED_CAST")
class ValueUpdate(private val value: Any?, private val id: Int) : (Any?) -> Any? {
	override fun invoke(observer: Any?) = (observer as (Any?) -> Any?)(value)
}

/** currentValueOf(local) of a CompositionLocal consumer node. */
object Lookups {
	@JvmStatic
	fun read(source: CompositionLocalConsumerModifierNode, local: CompositionLocal<*>) = source.currentValueOf(local)
}

/** The composition local the node reads (which one is not in the tree). */
object LookupKeys {
	@JvmField
	val PRIMARY = staticCompositionLocalOf<Any?> { null }
}

/** A value the lambda hands on to [accept]. */
fun interface ValueSink {
	fun accept(value: Any?)
}

/** Function0 as a factory. */
fun interface ValueFactory {
	fun create(): Any?
}

/** A callback of one ([handle]) or two ([handleBoth]) values. */
interface ValueHandler {
	fun handle(value: Any?): Any?

	fun handleBoth(first: Any?, second: Any?): Any?
}

/** A host whose [listeners] get its events. */
class ListenerHost(@JvmField val listeners: Listeners) {
	fun interface Listeners {
		fun dispatch(event: HostEvent)
	}
}

interface HostEvent

/** The action of a key: [code]. */
class ActionSource(@JvmField val code: Int)

class ActionEvent(@JvmField val code: Int)

fun interface Action {
	fun run()
}

/** The field's text input session. */
interface InputHandle

interface InputSession : InputHandle {
	fun show()
}

interface StateKey

fun interface StateController {
	fun apply(key: StateKey, value: Boolean)
}

/** The scatter set's slots: its [elements] and the [metadata] bytes that mark which are occupied. */
class HashSlots(@JvmField val elements: Array<Any?>, @JvmField val metadata: LongArray)

interface ItemSource

/** The scope that observes reads: its [host] holds the snapshot observer. */
class ComposeScope(@JvmField val host: Host) {
	class Host(@JvmField val registryState: State<Any?>)
}

/** The observer's action over [source]. */
class ObservedAction(@JvmField val registry: ObserverRegistry, @JvmField val source: ItemSource)

class ObservedScope(@JvmField val scope: ComposeScope, @JvmField val source: ItemSource, @JvmField val action: ObservedAction)

/** A node whose [parentLink] gives the placement callback. */
class LayerNode(@JvmField val parentLink: Link) {
	fun interface Link {
		fun callback(): Function1<Any?, Any?>?
	}
}

/** LookaheadLayoutCoordinates of [part]. */
class CoordinatorHandle(@JvmField val part: LookaheadPart)

/** A selection of texts: where it starts and ends. */
class SelectionRange(@JvmField val start: SelectionAnchor, @JvmField val end: SelectionAnchor)

interface TargetValue

/** A transition: its [current] value, its [observers] and its running [animation]. */
class TransitionState(@JvmField var current: Any?, @JvmField val observers: List<*>) {
	@JvmField
	var animation: RunningAnimation? = null
}

class RunningAnimation(@JvmField val onEnd: ValueHandler?)

/** The handle being dragged (foundation's Handle, internal to it). */
enum class HandleKind { Cursor, SelectionStart, SelectionEnd }
