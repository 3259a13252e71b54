package unnamed

import androidx.compose.ui.text.font.FontFamily

/** A FontFamily.Resolver as the code types it: the library's [resolver] under the code's name. */
class FontResolver(@JvmField val resolver: FontFamily.Resolver)
