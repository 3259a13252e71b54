package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

/** An ImageVector (icon) as MixedUtils types it. */
class TextStyleHolder(@JvmField val vector: ImageVector) : Unwrappable {
	override fun unwrap(): Any? = vector
}
