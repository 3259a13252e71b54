/*
 * Declares the calls of an animation spec over AnimVector values: its total duration, and its
 * value and velocity at a given play time.
 */
package unnamed

/** Compose's VectorizedAnimationSpec over AnimVector values; times are in nanoseconds. */
interface VectorAnimator {
	fun getDuration(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): Long

	fun updateValue(playTime: Long, initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector

	fun updateVelocity(playTime: Long, initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector

	/**
	 * The velocity at the end of the animation, with no play time needed.
	 */
	fun updateEndVelocity(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector
}
