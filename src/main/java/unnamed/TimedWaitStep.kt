package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange

class TimedWaitStep(
    val mode: Int,
    val source: TwoArgSuspendFunction,
    val scope: ScopedDensity,
    val pending: PointerInputChange,
) {
    /**
     * The timeout is read from pending.c and wrapped by OffsetBits before reaching source.g.
     */
    suspend fun run() {
        val timeout = pending.c
        val wait = OffsetBits(timeout)
        source.g(scope, wait)
    }

    /** foundation's tap-gesture waits, in the compiled form: the continuation is passed in. */
    companion object {
        /** The private NoPressGesture: a press handler that does nothing. */
        @JvmField
        val noPressHandler: Any = Any()

        /** `awaitFirstDown(requireUnconsumed)`; bit 0 of [mask] set defaults it to true, clear means false. */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun awaitDown(scope: AwaitPointerEventScope, continuation: Any?, mask: Int): Any? {
            val wait: suspend AwaitPointerEventScope.() -> Any? = { awaitFirstDown(mask and 1 != 0) }
            return (wait as (Any?, Any?) -> Any?)(scope, continuation)
        }

        /** `waitForUpOrCancellation(pass)`. */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun awaitUp(scope: AwaitPointerEventScope, pass: PointerEventPass, continuation: Any?): Any? {
            val wait: suspend AwaitPointerEventScope.() -> Any? = { waitForUpOrCancellation(pass) }
            return (wait as (Any?, Any?) -> Any?)(scope, continuation)
        }
    }
}
