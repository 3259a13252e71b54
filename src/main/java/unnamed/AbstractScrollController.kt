/*
 * Keeps a pointer-driven controller's settings and tracks the drag interaction it has reported to
 * an optional interaction source. applySettings stores the new values and relayouts the scene node
 * only when attachment or orientation changed or force is set. onUpdate creates that node on the
 * first pointer update while attached and forwards every update to it. The suspending flush
 * methods close an open DragInteraction.Start with Cancel or Stop, or open a new one, before
 * passing a position to the subclass through setPosition or seekTo. releasePending closes an open
 * drag without suspending.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import kotlinx.coroutines.channels.Channel

abstract class AbstractScrollController(
    loader: KeyExtractor,
    attached: Boolean,
    dispatcher: MutableInteractionSource?,
    orientation: Orientation
) : ControllerBase(), Drawable2, CompositionLocalConsumerModifierNode {

    var loader: KeyExtractor = loader
    var attached: Boolean = attached
    var dispatcher: MutableInteractionSource? = dispatcher
    var orientation: Orientation = orientation
    var scene: SceneNode? = null
    /**
     * The Start last emitted that has not yet been closed; null when no drag is reported as
     * active.
     */
    var pendingEvent: DragInteraction.Start? = null
    var running: Boolean = false
    var listener: Channel<Any>? = null

    fun applySettings(
        loader: KeyExtractor,
        attached: Boolean,
        dispatcher: MutableInteractionSource?,
        orientation: Orientation,
        force: Boolean
    ) {
        this.loader = loader
        // force only seeds the flag: a change in attachment or orientation can also set it, but a
        // dispatcher change never does.
        var layoutDirty = force
        if (this.attached != attached) {
            this.attached = attached
            if (attached) {
                layoutDirty = true
            } else {
                // Cancel goes out through the current dispatcher before the scene node is detached
                // and dropped, so onUpdate builds a fresh node after reattaching.
                releasePending()
                scene?.let { detachScene(it) }
                scene = null
                layoutDirty = true
            }
        }
        if (this.dispatcher != dispatcher) {
            // Cancel is sent to the old source before it is replaced; otherwise the old source
            // would keep the drag open, and the new one would never see a Start for it.
            releasePending()
            this.dispatcher = dispatcher
        }
        if (this.orientation != orientation) {
            this.orientation = orientation
            layoutDirty = true
        }
        if (layoutDirty) {
            scene?.relayout()
        }
    }

    /**
     * Stops running and closes any open drag without suspending.
     */
    final override fun reset() {
        running = false
        releasePending()
    }

    override fun onUpdate(frame: PointerEvent, input: PointerEventPass, now: Long) {
        // The scene node is created lazily on the first update while attached.
        if (attached && scene == null) {
            val recipe = SceneNode(
                null, null, null,
                SceneAction(this, null, 22)
            )
            attachScene(recipe)
            scene = recipe
        }
        scene?.onUpdate(frame, input, now)
    }

    final override fun onDismiss() {
        scene?.onDismiss()
    }

    /**
     * Ends an open drag as cancelled, then reports position 0 to setPosition even when no drag was
     * open.
     */
    suspend fun flushPending() {
        pendingEvent?.let { pending ->
            dispatcher?.emit(DragInteraction.Cancel(pending))
            pendingEvent = null
        }
        setPosition(0L)
    }

    /**
     * Same as flushPending, but ends the drag with Stop and passes the event's position.
     */
    suspend fun flushPendingAt(event: PositionEvent) {
        pendingEvent?.let { pending ->
            dispatcher?.emit(DragInteraction.Stop(pending))
            pendingEvent = null
        }
        setPosition(event.position)
    }

    suspend fun flushPendingTo(event: SeekEvent) {
        pendingEvent?.let { pending ->
            dispatcher?.emit(DragInteraction.Cancel(pending))
        }
        // The new Start is stored so that a later flush or releasePending closes it; the previous
        // one was cancelled above and is simply overwritten.
        val seek = DragInteraction.Start()
        dispatcher?.emit(seek)
        pendingEvent = seek
        seekTo(event.position)
    }

    fun releasePending() {
        pendingEvent?.let {
            // tryEmit lets non-suspending callers such as applySettings and reset use this; its
            // result is ignored.
            dispatcher?.tryEmit(DragInteraction.Cancel(it))
            pendingEvent = null
        }
    }

    abstract fun setPosition(position: Long)

    abstract fun seekTo(position: Long)

    abstract fun mergeStates(first: Any?, second: Any?): Any?

    abstract fun isAnimating(): Boolean
}
