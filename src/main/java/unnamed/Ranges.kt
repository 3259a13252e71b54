/*
 * Clamps values into [min, max] with coerceIn, which throws when min exceeds max.
 */
package unnamed

/** `coerceIn` for ints and floats. */
object Ranges {
	@JvmStatic
	fun coerceInt(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

	@JvmStatic
	fun coerceFloat(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

	/**
	 * Behaves exactly as coerceFloat.
	 */
	@JvmStatic
	fun coerceIn(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
}
