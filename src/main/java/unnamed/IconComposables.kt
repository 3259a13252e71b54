/*
 * Draws a material3 Icon from a TextStyleHolder's vector, choosing the modifier and tint by mask.
 */
package unnamed

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** material3 `Icon(imageVector, contentDescription, modifier, tint)`; mask bit 2 defaults the modifier, bit 3 the tint. */
object IconComposables {
	@JvmStatic
	fun icon(icon: TextStyleHolder, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, mask: Int) {
		composer.real.call {
			// Mask 12 takes both defaults: a plain Modifier and LocalContentColor. Otherwise tint,
			// a packed colour Long, becomes a Color via toULong.
			Icon(
				icon.vector,
				contentDescription,
				if (mask and 4 != 0) Modifier else UiModifier.library(modifier),
				if (mask and 8 != 0) LocalContentColor.current else Color(tint.toULong()),
			)
		}
	}
}
