package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape

/** A RoundedCornerShape as MixedUtils types it. */
class RoundedShape(private val shape: RoundedCornerShape) : Shape by shape, Unwrappable {
	override fun unwrap(): Any? = shape
}
