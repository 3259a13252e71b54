package unnamed

/** Compose's SplineBasedFloatDecayAnimationSpec: its fling spline for [density]. */
class DecayCalculator(density: DecayParams, @Suppress("UNUSED_PARAMETER") tag: Int) {
	@JvmField
	val spline: Any = FlingSpline(density)
}
