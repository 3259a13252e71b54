package unnamed

import androidx.compose.runtime.tooling.CompositionData
import androidx.compose.runtime.tooling.CompositionGroup

/** compose-runtime's SlotTable (internal there) as tooling reads it. */
interface GroupTable : CompositionData

/** compose-runtime's GroupSourceInformation (internal there). */
class GroupAnchor

/** The composition groups of a [table] from [start] on. */
class GroupIterator(table: GroupTable, start: Int, @Suppress("UNUSED_PARAMETER") anchor: GroupAnchor?, @Suppress("UNUSED_PARAMETER") path: CursorColumns?) :
	Iterator<CompositionGroup> by table.compositionGroups.drop(start).iterator()
