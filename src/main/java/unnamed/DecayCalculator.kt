package unnamed

import androidx.compose.ui.unit.Density

/** Compose's SplineBasedFloatDecayAnimationSpec: its fling spline for [density]. */
class DecayCalculator(density: Density, @Suppress("UNUSED_PARAMETER") tag: Int) {
	@JvmField
	val spline: Any = FlingSpline(density)
}
