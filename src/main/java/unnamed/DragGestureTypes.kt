@file:Suppress("ILLEGAL_RESTRICTED_SUSPENDING_FUNCTION_CALL")

package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.input.pointer.positionChangeIgnoreConsumed

// The pointer-input names of FlingAnimation (the drag gesture detector), each handing on to compose-ui.

/** A long read and written in place. */
class LongBox(@JvmField var value: Long)

/** TouchSlopDetector: the axis it measures along (any direction when null) and the movement gathered so far. */
class SlopTracker(val orientation: Orientation?) {
	var total = PointOffset(0L)
}

/** A PointerInputChange with its id and type as numbers (type 2 is a mouse) and its positions packed. */
class PointerChange(@JvmField val change: PointerInputChange) {
	val id get() = change.id.value

	val type get() = when (change.type) {
		PointerType.Touch -> 1
		PointerType.Mouse -> 2
		PointerType.Stylus -> 3
		PointerType.Eraser -> 4
		else -> 0
	}

	val pressed get() = change.pressed

	val isConsumed get() = change.isConsumed

	val position get() = PointOffset(change.position.x, change.position.y)

	val previousPosition get() = PointOffset(change.previousPosition.x, change.previousPosition.y)

	fun consume() = change.consume()
}

/** A PointerEvent with its changes as PointerChanges. */
class PointerChanges(event: PointerEvent) {
	val changes = event.changes.map(::PointerChange)
}

/** AwaitPointerEventScope: the pointer events of one gesture, waited for pass by pass (called outside its restricted lambda, as the compiled detector does). */
class SuspendDensityScope(private val scope: AwaitPointerEventScope) {
	val handler get() = this

	val currentEvent get() = PointerChanges(scope.currentEvent)

	val viewConfiguration get() = scope.viewConfiguration

	suspend fun awaitPointerEvent(pass: PointerEventPass) = PointerChanges(scope.awaitPointerEvent(pass))

	suspend fun awaitFirstDown(requireUnconsumed: Boolean, pass: PointerEventPass = PointerEventPass.Main) = PointerChange(scope.awaitFirstDown(requireUnconsumed, pass))
}

/** The touch slop of a mouse as a fraction of the touch slop (0.125 dp of 18 dp). */
const val mouseSlopFactor = 0.125f / 18f

/** Whether the pointer [pointerId] is not down in [event]. */
fun isPointerUp(event: PointerChanges, pointerId: Long) = event.changes.firstOrNull { it.id == pointerId }?.pressed != true

/** Whether the pointer went up in this change, consumed or not. */
fun isReleased(change: PointerChange) = change.change.changedToUpIgnoreConsumed()

/** The change's movement, counted even when consumed if [ignoreConsumed]. */
fun positionDelta(change: PointerChange, ignoreConsumed: Boolean) =
	(if (ignoreConsumed) change.change.positionChangeIgnoreConsumed() else change.change.positionChange()).let { PointOffset(it.x, it.y) }
