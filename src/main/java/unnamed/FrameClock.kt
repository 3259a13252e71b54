package unnamed

import androidx.compose.runtime.MonotonicFrameClock

/** A MonotonicFrameClock as the code types it. */
class FrameClock(clock: MonotonicFrameClock) : MonotonicFrameClock by clock
