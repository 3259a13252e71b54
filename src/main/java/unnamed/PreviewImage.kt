package unnamed

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

/** A rendered cover preview (ImageBitmap). */
class PreviewImage(@JvmField val bitmap: ImageBitmap) {
	constructor(bitmap: Bitmap) : this(bitmap.asImageBitmap())
}

/** The preview as CoverPageJob names it. */
typealias BitmapImage = PreviewImage
