/*
 * Bridges the code's composer, modifier, brush and untyped content lambda to material3's
 * selectable Surface, unpacking colors from Long values and elevation from a Float.
 */
package unnamed

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** The selectable material3 `Surface(selected, onClick, modifier, enabled, shape, color, contentColor, tonalElevation, border, interactionSource, content)`. */
object SwitchKt {
	@Suppress("UNCHECKED_CAST")
	@JvmStatic
	fun switchControl(
		selected: Boolean, onClick: Function0<*>, modifier: Modifier, enabled: Boolean, shape: Shape, color: Long, contentColor: Long,
		tonalElevation: Float, border: Brush?, interactionSource: InteractionSource, content: Function2<*, *, *>, composer: Composer, changed: Int,
		changed1: Int,
	) {
		// The composable runs on the library composer underneath; neither changed flag is passed
		// on.
		composer.real.call {
			// Each color Long is reinterpreted bit for bit as a ULong color, tonalElevation is
			// read as dp, and a null border gives the Surface no border.
			Surface(
				selected = selected,
				onClick = { onClick() },
				modifier = UiModifier.library(modifier),
				enabled = enabled,
				shape = shape,
				color = Color(color.toULong()),
				contentColor = Color(contentColor.toULong()),
				tonalElevation = tonalElevation.dp,
				border = border?.stroke,
				interactionSource = interactionSource,
				content = content.lambda<@Composable () -> Unit>(),
			)
		}
	}
}
