package unnamed

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.unit.dp

/**
 * `ImageVector.Builder(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, tintBlendMode,
 * autoMirror)`; mask bit 5 defaults the tint colour (unspecified), bit 6 the blend mode (SrcIn).
 */
class IconBuilder(name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float, tint: Long, blendMode: Int, autoMirror: Boolean, mask: Int) {
	private val builder = ImageVector.Builder(
		name,
		width.dp,
		height.dp,
		viewportWidth,
		viewportHeight,
		if (mask and 32 != 0) Color.Unspecified else Color(tint.toULong()),
		if (mask and 64 != 0) BlendMode.SrcIn else BlendMode.SrcIn,
		autoMirror,
	)

	fun build(): TextStyleHolder = TextStyleHolder(builder.build())

	companion object {
		/** `builder.addPath(nodes, fillType, fill = brush)`: 0 is NonZero, 1 EvenOdd. */
		@JvmStatic
		fun addPath(builder: IconBuilder, nodes: List<*>, fillType: Int, fill: SolidBrush) {
			@Suppress("UNCHECKED_CAST")
			builder.builder.addPath(
				nodes as List<androidx.compose.ui.graphics.vector.PathNode>,
				if (fillType == 1) PathFillType.EvenOdd else PathFillType.NonZero,
				fill = fill.brush,
			)
		}
	}
}
