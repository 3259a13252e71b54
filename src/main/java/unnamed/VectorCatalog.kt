package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.Check

/** `Arrangement.SpaceBetween` and the check icon. */
object VectorCatalog {
	@JvmField
	val spaceBetween: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween

	@JvmStatic
	fun check(): TextStyleHolder = TextStyleHolder(Icons.Filled.Check)

	/** The icon of an input chained from another tool: icons-core has no link icon, so the forward arrow stands for it. */
	@JvmStatic
	fun chainIcon(): TextStyleHolder = TextStyleHolder(Icons.AutoMirrored.Filled.ArrowForward)
}
