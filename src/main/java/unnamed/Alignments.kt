package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selectableGroup

/** `Alignment.Companion` members and the semantics blocks of the segmented button row. */
object Alignments {
	@JvmField
	val TOP = VerticalAlign(Alignment.Top)

	@JvmField
	val START = HorizontalAlign(Alignment.Start)

	@JvmField
	val TOP_START = BoxAlignment(Alignment.TopStart)

	@JvmField
	val CENTER_VERTICALLY = VerticalAlign(Alignment.CenterVertically)

	/** `{ selectableGroup() }` of SingleChoiceSegmentedButtonRow. */
	@JvmField
	val rowSemantics: (SemanticsPropertyReceiver) -> Unit = { it.selectableGroup() }

	/** `{ role = Role.RadioButton }` of a single-choice SegmentedButton. */
	@JvmField
	val switchSemantics: (SemanticsPropertyReceiver) -> Unit = { it.role = Role.RadioButton }
}
