package unnamed

/** Offsets packed as longs, and the linear interpolation of floats. */
object OffsetMath {
	@JvmStatic
	fun packOffset(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

	@JvmStatic
	fun lerp(start: Float, stop: Float, fraction: Float): Float = androidx.compose.ui.util.lerp(start, stop, fraction)
}
