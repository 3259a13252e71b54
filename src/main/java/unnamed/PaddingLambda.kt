package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.platform.InspectorInfo

/** The inspector info of `consumeWindowInsets(paddingValues)`: its name and the padding it consumes. */
class PaddingLambda(@JvmField val padding: PaddingValues, private val kind: Int) : (InspectorInfo) -> Unit {
	override fun invoke(info: InspectorInfo) {
		info.name = "consumeWindowInsets"
		info.properties["paddingValues"] = padding
	}
}
