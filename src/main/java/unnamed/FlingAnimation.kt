/*
 * Turns pointer input into a drag gesture with an optional touch-slop phase and reports the result
 * through the constructor callbacks. fling() waits for a press and then, when enabled() is true,
 * runs awaitSlopOrCancellation. That step stores the offset past the slop in offsetHolder, which
 * fling() hands to listener and nextStep. trackDrag then feeds each later movement to nextStep
 * until the pointer lifts or the gesture is lost. A lift calls onFling with the release change,
 * and a loss calls onFinished. offsetHolder is the only state the two phases share, and fling()
 * resets it to zero before each gesture.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.input.pointer.PointerEventPass
import kotlin.math.abs
import kotlin.math.sign

/**
 * Waits for a press, optionally until the pointer has moved past the touch slop, and then
 * reports drag movement of the tracked pointer until it is released or the gesture is cancelled.
 */
class FlingAnimation(
    private val enabled: () -> Boolean,
    private val offsetHolder: LongBox,
    private val orientation: Orientation?,
    private val listener: (PointerChange, PointerChange, PointOffset) -> Unit,
    private val nextStep: (PointerChange, PointOffset) -> Unit,
    private val onFinished: () -> Unit,
    private val onFling: (PointerChange) -> Unit,
) {

    suspend fun fling(
        density: SuspendDensityScope,
    ) {
        // The first down is taken on the Initial pass so that, when slop is not awaited, it can be
        // consumed before later passes see it.
        val initialDown = density.awaitFirstDown(false, PointerEventPass.Initial)
        val awaitSlop = enabled()
        if (!awaitSlop) {
            initialDown.consume()
        }
        // A second wait on the default pass gives the down whose id and type drive slop tracking.
        val down = density.awaitFirstDown(false)
        // Reset so that listener and nextStep get a zero offset when the slop phase is skipped or
        // stores nothing.
        offsetHolder.value = 0L

        var drag: PointerChange?
        if (awaitSlop) {
            // The loop ends on a null (cancelled) result or on a change that came back consumed.
            do {
                drag = awaitSlopOrCancellation(density, down.id, down.type)
            } while (drag != null && !drag.isConsumed)
        } else {
            // Without slop, the consumed initial down itself starts the drag.
            drag = initialDown
        }

        if (drag == null) {
            return
        }

        // listener gets the original down, the change that began dragging, and the offset left
        // over after the slop.
        listener(down, drag, PointOffset(offsetHolder.value))
        nextStep(drag, PointOffset(offsetHolder.value))

        // A returned change means a release, which leads to onFling; null means the drag was
        // cancelled, which leads to onFinished.
        val end = trackDrag(density, drag.id)
        if (end == null) {
            onFinished()
        } else {
            onFling(end)
        }
    }

    /** Returns the change that crossed the slop and was consumed, or null when the gesture ended first. */
    private suspend fun awaitSlopOrCancellation(
        density: SuspendDensityScope,
        pointerId: Long,
        pointerType: Int,
    ): PointerChange? {
        // If the pointer is already up in the current event, there is nothing to track.
        if (isPointerUp(density.handler.currentEvent, pointerId)) {
            return null
        }
        val configuration = density.viewConfiguration
        // Pointer type 2 uses a scaled slop.
        val slop = if (pointerType == 2) {
            configuration.touchSlop * mouseSlopFactor
        } else {
            configuration.touchSlop
        }
        var pointer = pointerId
        // The tracker accumulates movement since the press and carries the axis that the slop is
        // measured on.
        val tracker = SlopTracker(orientation)

        while (true) {
            val event = density.awaitPointerEvent(PointerEventPass.Main)
            val change = event.changes.firstOrNull { it.id == pointer }
            // A pointer that vanished or that another handler consumed cancels the gesture.
            if (change == null || change.isConsumed) {
                return null
            }
            if (isReleased(change)) {
                // Continue with another pressed pointer, if there is one.
                val otherDown = event.changes.firstOrNull { it.pressed } ?: return null
                // Tracking moves to the other pointer, and movement already accumulated is kept.
                pointer = otherDown.id
            } else {
                val axis = tracker.orientation
                tracker.total = tracker.total + (change.position - change.previousPosition)
                val total = tracker.total
                // With no axis the straight-line distance counts; otherwise only the absolute
                // movement along the axis counts.
                val moved = if (axis == null) {
                    total.distance
                } else {
                    abs(if (axis == Orientation.Horizontal) total.x else total.y)
                }
                val postSlop: PointOffset? = if (moved >= slop) {
                    if (axis == null) {
                        // Slop is removed along the direction of travel: total (6,8), slop 4 gives
                        // distance 10, so (2.4,3.2) is removed, leaving (3.6,4.8).
                        total - (total / total.distance) * slop
                    } else {
                        val main = if (axis == Orientation.Horizontal) total.x else total.y
                        // Slop is removed from the main axis toward zero and the cross axis is
                        // kept: horizontal total (-15,3), slop 10 gives (-5,3).
                        val mainAfterSlop = main - sign(main) * slop
                        val cross = if (axis == Orientation.Horizontal) total.y else total.x
                        if (axis == Orientation.Horizontal) {
                            PointOffset(mainAfterSlop, cross)
                        } else {
                            PointOffset(cross, mainAfterSlop)
                        }
                    }
                } else {
                    null
                }

                if (postSlop != null) {
                    // The offset is written before returning so that fling() can read it from
                    // offsetHolder.
                    change.consume()
                    offsetHolder.value = postSlop.packedValue
                    if (change.isConsumed) {
                        return change
                    }
                    // If the change did not stay consumed, accumulation starts over from zero.
                    tracker.total = PointOffset(0L)
                } else {
                    // While still under the slop, the code waits for the Final pass; a change
                    // consumed by then is left to whoever consumed it.
                    density.awaitPointerEvent(PointerEventPass.Final)
                    if (change.isConsumed) {
                        return null
                    }
                }
            }
        }
    }

    /** Reports movement until the pointer is released (returned) or the drag is cancelled (null). */
    private suspend fun trackDrag(
        density: SuspendDensityScope,
        pointerId: Long,
    ): PointerChange? {
        // A pointer that is already up yields null, which fling() treats as a cancel.
        if (isPointerUp(density.handler.currentEvent, pointerId)) {
            return null
        }
        var pointer = pointerId
        while (true) {
            var change: PointerChange? = null
            // This inner loop waits until the pointer disappears, lifts with no other pointer
            // pressed, or moves a nonzero amount on the tracked axis.
            while (true) {
                val event = density.awaitPointerEvent(PointerEventPass.Main)
                change = event.changes.firstOrNull { it.id == pointer }
                if (change == null) {
                    break
                }
                if (isReleased(change)) {
                    // Another pressed pointer takes over the drag; if there is none, the lifted
                    // change falls through and is returned as a release.
                    val otherDown = event.changes.firstOrNull { it.pressed } ?: break
                    pointer = otherDown.id
                } else {
                    // A vertical orientation tests delta.y and a horizontal one tests delta.x,
                    // each signed, so any nonzero movement ends the wait.
                    val delta = positionDelta(change, true)
                    val moved = if (orientation == null) {
                        delta.distance
                    } else if (orientation == Orientation.Vertical) {
                        delta.y
                    } else {
                        delta.x
                    }
                    if (moved != 0f) {
                        break
                    }
                }
            }

            // A missing change, or one already consumed by another handler, ends the drag without
            // a fling.
            if (change == null || change.isConsumed) {
                return null
            }
            if (isReleased(change)) {
                return change
            }
            // Each movement is reported first and then consumed, so later handlers see it as
            // taken.
            nextStep(change, positionDelta(change, false))
            change.consume()
            pointer = change.id
        }
    }
}
