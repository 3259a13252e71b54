package unnamed

import androidx.compose.foundation.Image
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap

/** An image that a slot shows when there is one. */
class ComposeItem(@JvmField val bitmap: ImageBitmap)

/** An R8-merged holder: compareValues, and foundation `Image(bitmap, contentDescription, modifier)` as ComposeContentSlot calls it. */
object ComparisonUtils {
	@JvmStatic
	fun compare(a: Comparable<*>?, b: Comparable<*>?): Int = compareValues(a, b)

	@JvmStatic
	fun show(item: ComposeItem, contentDescription: String?, modifier: Modifier, composer: Composer, changed: Int, mask: Int) {
		composer.real.call { Image(item.bitmap, contentDescription, UiModifier.library(modifier)) }
	}
}
