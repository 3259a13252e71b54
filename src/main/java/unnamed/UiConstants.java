/*
 * Exposes two library constants as static fields.
 */
package unnamed;

import androidx.compose.runtime.MonotonicFrameClock;
import androidx.compose.ui.Alignment;

import kotlin.coroutines.CoroutineContext;

/** Library constants under one name. */
public final class UiConstants {
    /**
     * Alignment that centres children vertically within a row.
     */
    public static final Alignment.Vertical CENTER_VERTICALLY = Alignment.Companion.getCenterVertically();
    /**
     * Looks up the frame clock in a coroutine context, as in context.get(FRAME_CLOCK_KEY).
     */
    public static final CoroutineContext.Key<MonotonicFrameClock> FRAME_CLOCK_KEY = MonotonicFrameClock.Key;

    private UiConstants() {
    }
}
