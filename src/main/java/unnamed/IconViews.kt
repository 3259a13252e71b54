package unnamed

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/** material3 `Icon` as CoverAndSettingsContent calls it; mask bit 2 defaults the modifier, bit 3 the tint. */
object IconViews {
	@JvmStatic
	fun icon(icon: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, mask: Int) {
		composer.real.call {
			Icon(
				icon,
				contentDescription,
				if (mask and 4 != 0) Modifier else UiModifier.library(modifier),
				if (mask and 8 != 0) LocalContentColor.current else Color(tint.toULong()),
			)
		}
	}
}
