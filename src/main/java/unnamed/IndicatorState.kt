package unnamed

import androidx.compose.runtime.MutableIntState

/** A MutableIntState (the interaction count of a segmented button) as MixedUtils types it. */
class IndicatorState(state: MutableIntState) : MutableIntState by state
