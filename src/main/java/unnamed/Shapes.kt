package unnamed

import androidx.compose.foundation.shape.CircleShape

/** The circle shape. */
object Shapes {
	@JvmField
	val circle = RoundedShape(CircleShape)
}
