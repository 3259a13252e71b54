package unnamed

import androidx.compose.ui.graphics.Shape

/** A Shape as CoverAndSettingsContent types it. */
class ShapeRef(private val shape: Shape) : Shape by shape, Unwrappable {
	override fun unwrap(): Any? = shape
}
