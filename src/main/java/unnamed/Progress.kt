package unnamed

import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.ui.Modifier

/** material3's indeterminate `LinearProgressIndicator(modifier)`; the other arguments are placeholders of the outlined call. */
object Progress {
	@JvmStatic
	fun linear(unusedProgress: Float, unusedCap: Int, mask: Int, color: Long, trackColor: Long, composer: Composer, modifier: Modifier) {
		composer.real.call { LinearProgressIndicator(UiModifier.library(modifier)) }
	}
}
