/*
 * Wraps animation-core's converter and vectorized specs as plain classes. DurationSpec vectorizes
 * through the library, and VectorizedRepeatableSpec repeats a duration-based vectorized spec
 * forever; for example, repeatMode 2 picks entries[1], which is Reverse.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorizedAnimationSpec
import androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec
import androidx.compose.animation.core.VectorizedInfiniteRepeatableSpec

/** animation-core's TwoWayConverter. */
class ConverterRef(@JvmField val converter: TwoWayConverter<Any?, AnimationVector>)

/** animation-core's VectorizedAnimationSpec. */
open class VectorizedSpec(@JvmField val spec: VectorizedAnimationSpec<AnimationVector>)

/** animation-core's DurationBasedAnimationSpec: a vectorizes it. */
class DurationSpec(@JvmField val spec: DurationBasedAnimationSpec<Any?>) {
	/**
	 * The result is a duration-based vectorized spec, which is the type VectorizedRepeatableSpec
	 * casts its animation to.
	 */
	fun a(converter: ConverterRef) = VectorizedSpec(spec.vectorize(converter.converter))
}

/** VectorizedInfiniteRepeatableSpec of a duration-based [animation]; [repeatMode] 1 is Restart, 2 Reverse (R8-unboxed). */
class VectorizedRepeatableSpec(animation: VectorizedSpec, repeatMode: Int) :
	VectorizedSpec(VectorizedInfiniteRepeatableSpec(animation.spec as VectorizedDurationBasedAnimationSpec<AnimationVector>, RepeatMode.entries[repeatMode - 1]))
