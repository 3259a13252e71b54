package unnamed

import androidx.compose.foundation.shape.CircleShape

/** The circle shape, under the types its callers give it. */
object Shapes {
	@JvmField
	val ROUND = ShapeValue(CircleShape)

	@JvmField
	val circle = RoundedShape(CircleShape)
}
