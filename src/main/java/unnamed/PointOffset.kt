/*
 * Packs a two-dimensional float point into one long and does arithmetic on it, on raw longs
 * through the companion and on wrapped values through operators, repacking each result with
 * OffsetMath.packOffset.
 */
package unnamed

/** An Offset packed as a long: the x float bits in the upper 32 bits, the y bits in the lower. */
class PointOffset(@JvmField val packedValue: Long) {
	companion object {
		/**
		 * The high 32 bits are reinterpreted as float bits; packed 0x3F800000_00000000 gives x 1.0
		 * and y 0.0.
		 */
		@JvmStatic
		fun x(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

		@JvmStatic
		fun y(packed: Long): Float = Float.fromBits(packed.toInt())

		@JvmStatic
		fun minus(a: Long, b: Long): Long = OffsetMath.packOffset(x(a) - x(b), y(a) - y(b))

		@JvmStatic
		fun plus(a: Long, b: Long): Long = OffsetMath.packOffset(x(a) + x(b), y(a) + y(b))

		@JvmStatic
		fun times(factor: Float, offset: Long): Long = OffsetMath.packOffset(x(offset) * factor, y(offset) * factor)

		@JvmStatic
		fun equal(a: Long, b: Long): Boolean = a == b
	}

	constructor(x: Float, y: Float) : this(OffsetMath.packOffset(x, y))

	val x get() = Companion.x(packedValue)

	val y get() = Companion.y(packedValue)

	/**
	 * Length from the origin: (3, 4) gives 5.
	 */
	val distance get() = kotlin.math.sqrt(x * x + y * y)

	operator fun plus(other: PointOffset) = PointOffset(x + other.x, y + other.y)

	operator fun minus(other: PointOffset) = PointOffset(x - other.x, y - other.y)

	operator fun times(factor: Float) = PointOffset(x * factor, y * factor)

	operator fun div(divisor: Float) = PointOffset(x / divisor, y / divisor)
}
