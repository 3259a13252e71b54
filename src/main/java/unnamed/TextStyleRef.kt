package unnamed

import androidx.compose.ui.text.TextStyle

/** A TextStyle as CoverAndSettingsContent types it. */
class TextStyleRef(style: TextStyle) : TextStyleData(style)
