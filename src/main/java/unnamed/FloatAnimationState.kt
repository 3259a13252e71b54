package unnamed

import androidx.compose.runtime.State

/** The State<Float> of an animation as MixedUtils types it. */
class FloatAnimationState(state: State<Float>) : State<Float> by state
