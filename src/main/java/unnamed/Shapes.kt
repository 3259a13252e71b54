package unnamed

import androidx.compose.foundation.shape.CircleShape

/** Shapes the code draws with. */
object Shapes {
	/** CircleShape. */
	@JvmField
	val ROUND = ShapeValue(CircleShape)
}
