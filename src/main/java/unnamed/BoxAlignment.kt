package unnamed

import androidx.compose.ui.Alignment

/** A two-dimensional Alignment as CoverAndSettingsContent types it. */
class BoxAlignment(alignment: Alignment) : BoxAlign(alignment)
