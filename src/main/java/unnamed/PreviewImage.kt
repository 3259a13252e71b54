package unnamed

import androidx.compose.ui.graphics.ImageBitmap

/** A rendered cover preview (ImageBitmap). */
class PreviewImage(@JvmField val bitmap: ImageBitmap)
