package unnamed

import androidx.compose.ui.unit.Density

/** compose-ui's Owner (internal there). */
interface a22

/** compose-ui's LayoutNode as LayoutNodeUtils reads it: its [owner], null while detached. */
class LayoutNodeRef(@JvmField val owner: a22?)

/** ui-unit's Density. */
class mf0(density: Density) : Density by density
