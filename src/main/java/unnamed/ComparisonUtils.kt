package unnamed

import androidx.compose.foundation.Image
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap

/** An image that a slot shows when there is one. */
class ComposeItem(@JvmField val bitmap: ImageBitmap)

/**
 * An R8-merged holder: compareValues, foundation `Image(bitmap, contentDescription, modifier)` as ComposeContentSlot
 * calls it, the zip file icon built on first use, and the scratch buffer of a view's window position.
 */
object ComparisonUtils {
	@JvmField
	var cachedZipIcon: TextStyleHolder? = null

	@JvmField
	val locationBuffer = IntArray(2)

	@JvmStatic
	fun compare(a: Comparable<*>?, b: Comparable<*>?): Int = compareValues(a, b)

	@JvmStatic
	fun show(item: ComposeItem, contentDescription: String?, modifier: Modifier, composer: Composer, changed: Int, mask: Int) {
		composer.real.call { Image(item.bitmap, contentDescription, UiModifier.library(modifier)) }
	}
}
