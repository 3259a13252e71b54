package unnamed

import androidx.compose.ui.graphics.Shape

/** A Shape as the code types it: the library's [shape] under the code's name. */
class ShapeValue(@JvmField val shape: Shape) : Shape by shape {
	override fun equals(other: Any?) = other is ShapeValue && other.shape == shape

	override fun hashCode() = shape.hashCode()
}
