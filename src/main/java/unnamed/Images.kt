package unnamed

import androidx.compose.foundation.Image
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

/** foundation `Image(bitmap, contentDescription, modifier)`: the cover preview, fitted into its box. */
object Images {
	@JvmStatic
	fun image(image: PreviewImage, contentDescription: String?, modifier: Modifier, composer: Composer, changed: Int, mask: Int) {
		composer.real.call { Image(image.bitmap, contentDescription, UiModifier.library(modifier), contentScale = ContentScale.Fit) }
	}
}
