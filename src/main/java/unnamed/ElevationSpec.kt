package unnamed

import androidx.compose.ui.graphics.Shape

/** A segmented button's Shape as MixedUtils types it. */
class ElevationSpec(private val shape: Shape) : Shape by shape, Unwrappable {
	override fun unwrap(): Any? = shape
}
