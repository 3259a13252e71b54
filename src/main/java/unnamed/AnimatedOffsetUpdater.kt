/*
 * Runs a settle for one gesture and writes the settled offset back into target. The start value is
 * narrowed to one axis by orientation and converted by state.toAxisValue. It is settled through
 * SettleInvoker inside the flingBehavior's coroutine context, then converted again and packed with
 * the current target value.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation

class AnimatedOffsetUpdater(
    val state: OffsetState,
    val target: OffsetAnimatable,
    val start: Long
) {
    suspend fun update(gesture: GestureEvent) {
        val anim = DragSnapshot(state, gesture)
        val wholePart = target.value
        // Horizontal reads OffsetMath.mainAxis of start and vertical reads crossAxis; the settled
        // result goes into the matching slot of the pack call below.
        val measuredAxis = if (state.orientation == Orientation.Horizontal) {
            OffsetMath.mainAxis(start)
        } else {
            OffsetMath.crossAxis(start)
        }
        val settledAxis = CoroutineLauncher.withContext(
            context = state.flingBehavior.context,
            block = SettleInvoker(
                state.toAxisValue(measuredAxis),
                state.flingBehavior,
                anim,
                null
            )
        )
        // The settle result is only known to be a Number, so it is narrowed to Float before the
        // second conversion.
        val settledValue = state.toAxisValue((settledAxis as Number).toFloat())
        // The last argument marks the component that keeps its current value.
        target.value = if (state.orientation == Orientation.Horizontal) {
            OffsetMath.pack(wholePart, settledValue, 0f, 2)
        } else {
            OffsetMath.pack(wholePart, 0f, settledValue, 1)
        }
    }
}
