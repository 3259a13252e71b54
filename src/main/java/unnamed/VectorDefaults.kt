package unnamed

import androidx.compose.ui.graphics.vector.DefaultFillType

/** The default fill type of a vector path (NonZero, 0). */
object VectorDefaults {
	@JvmField
	val defaultFillType: Int = if (DefaultFillType == androidx.compose.ui.graphics.PathFillType.EvenOdd) 1 else 0
}
