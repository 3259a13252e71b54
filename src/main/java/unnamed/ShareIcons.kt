/*
 * Gives the outlined Share icon, wrapped in TextStyleHolder.
 */
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Share

/** material-icons-core `Icons.Outlined.Share`. */
object ShareIcons {
	@JvmStatic
	fun share(): TextStyleHolder = TextStyleHolder(Icons.Outlined.Share)
}
