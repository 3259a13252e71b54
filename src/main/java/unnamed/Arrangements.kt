package unnamed

import androidx.compose.foundation.layout.Arrangement

/** `Arrangement` members as CoverAndSettingsContent names them. */
object Arrangements {
	@JvmField
	val SPACE_BETWEEN: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
}
