package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check

/** `Arrangement.SpaceBetween` and the check icon. */
object VectorCatalog {
	@JvmField
	val spaceBetween: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween

	@JvmStatic
	fun check(): TextStyleHolder = TextStyleHolder(Icons.Filled.Check)
}
