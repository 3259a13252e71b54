package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlinx.coroutines.sync.Mutex

// The press-gesture pieces under the R8 names that ScopedDensity and TimedWaitStep use.

/**
 * Density under its R8 member names, the members ScopedDensity hands on: c/o density and fontScale, N roundToPx(Dp),
 * t0 toDp(Int), and the pairs A/u0 (toPx(Dp), toDp(Float)), H/e0 (toPx, toDp of a TextUnit), n0/x (toSp) and Z/y
 * (toSize, toDpSize) of packed values.
 */
interface lf0 {
	fun A(f: Float): Float

	fun H(l: Long): Float

	fun N(f: Float): Int

	fun Z(l: Long): Long

	fun c(): Float

	fun e0(l: Long): Float

	fun n0(f: Float): Long

	fun o(): Float

	fun t0(i: Int): Float

	fun u0(f: Float): Float

	fun x(f: Float): Long

	fun y(l: Long): Long
}

/** A Mutex: g locks, b(owner) unlocks. */
class MutexRef {
	private val mutex = Mutex()

	suspend fun g() = mutex.lock()

	fun b(owner: Any?) = mutex.unlock(owner)
}

/** `OffsetBits(packed)`: the Offset of a packed position. */
object OffsetBits {
	operator fun invoke(packed: Long) = Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))

	@JvmStatic
	fun e(packed: Long) = PointOffset.x(packed)

	@JvmStatic
	fun f(packed: Long) = PointOffset.y(packed)
}

/** The change's position, packed. */
val PointerInputChange.c: Long
	get() = OffsetMath.packOffset(position.x, position.y)
