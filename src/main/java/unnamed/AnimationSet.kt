/*
 * Declares per-dimension float specs, plus thin extension functions that rename
 * FloatAnimationSpec's duration, value, velocity and end-velocity queries. Each extension forwards
 * its arguments unchanged.
 */
package unnamed

import androidx.compose.animation.core.FloatAnimationSpec

/** Compose's Animations: the float spec that animates each dimension. */
interface AnimationSet {
	fun get(index: Int): FloatAnimationSpec
}

/**
 * Play times and durations are in nanoseconds, as getDurationNanos and getValueFromNanos take
 * them.
 */
fun FloatAnimationSpec.durationNanos(initialValue: Float, targetValue: Float, initialVelocity: Float): Long =
	getDurationNanos(initialValue, targetValue, initialVelocity)

fun FloatAnimationSpec.valueAt(playTime: Long, initialValue: Float, targetValue: Float, initialVelocity: Float): Float =
	getValueFromNanos(playTime, initialValue, targetValue, initialVelocity)

fun FloatAnimationSpec.velocityAt(playTime: Long, initialValue: Float, targetValue: Float, initialVelocity: Float): Float =
	getVelocityFromNanos(playTime, initialValue, targetValue, initialVelocity)

fun FloatAnimationSpec.endVelocity(initialValue: Float, targetValue: Float, initialVelocity: Float): Float =
	getEndVelocity(initialValue, targetValue, initialVelocity)
