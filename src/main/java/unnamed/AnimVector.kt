package unnamed

/** Compose's AnimationVector (whose members are internal to animation-core): one float per dimension. */
interface AnimVector {
	fun size(): Int

	fun get(index: Int): Float

	fun set(index: Int, value: Float)

	/** A new vector of the same size. */
	fun newVector(): AnimVector
}
