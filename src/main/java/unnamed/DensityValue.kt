package unnamed

import androidx.compose.ui.unit.Density

/** A Density as the code types it. */
class DensityValue(density: Density) : Density by density
