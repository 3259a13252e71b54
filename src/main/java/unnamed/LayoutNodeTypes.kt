package unnamed

import androidx.compose.ui.unit.Density

/** compose-ui's Owner (internal there). */
interface ComposeOwner

/** compose-ui's LayoutNode as LayoutNodeUtils reads it: its [owner], null while detached. */
class LayoutNodeRef(@JvmField val owner: ComposeOwner?)

/** ui-unit's Density. */
class DensityRef(density: Density) : Density by density
