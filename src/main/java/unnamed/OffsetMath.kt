package unnamed

/** Offsets packed as longs, and the linear interpolation of floats. */
object OffsetMath {
	@JvmStatic
	fun packOffset(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

	@JvmStatic
	fun lerp(start: Float, stop: Float, fraction: Float): Float = androidx.compose.ui.util.lerp(start, stop, fraction)

	/** The x of a packed Offset or Velocity. */
	@JvmStatic
	fun mainAxis(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())

	/** The y of a packed Offset or Velocity. */
	@JvmStatic
	fun crossAxis(packed: Long): Float = Float.fromBits(packed.toInt())

	/** `copy(x, y)` of a packed Offset or Velocity; mask bit 1 keeps x, bit 2 keeps y. */
	@JvmStatic
	fun pack(packed: Long, x: Float, y: Float, mask: Int): Long =
		packOffset(if (mask and 1 != 0) mainAxis(packed) else x, if (mask and 2 != 0) crossAxis(packed) else y)
}
