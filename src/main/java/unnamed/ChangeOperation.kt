package unnamed

import androidx.compose.runtime.Applier

/** compose-runtime's change-list Operation (sealed there); [mask] defaults the counts of int and object arguments. */
@Suppress("UNUSED_PARAMETER")
abstract class ChangeOperation(ints: Int, objects: Int, mask: Int) {
	open fun slotName(index: Int) = "ObjectParameter($index)"

	abstract fun apply(args: OperationArgs, editor: SlotEditor, applier: Applier<Any?>, tracker: RememberTracker)
}

/** An operation's arguments (OperationArgContainer, internal there). */
interface OperationArgs {
	fun getObject(index: Int): Any?
}

/** compose-runtime's SlotWriter (internal there). */
interface SlotEditor {
	fun advanceBy(amount: Int)
}

/** compose-runtime's RememberManager (internal there). */
interface RememberTracker
