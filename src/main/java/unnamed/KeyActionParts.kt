package unnamed

import android.view.KeyEvent
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.FinishComposingTextCommand
import androidx.compose.ui.text.input.OffsetMapping
import java.util.concurrent.locks.ReentrantLock
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.EditProcessor as RealEditProcessor

// The names KeyActionHandler's cases run through: the editor's page operations and, for the library cases, the
// focus view, Room's observer registry and the text field's key input under the names the code gives them.

/** The editor's page operation [op] on page [page] (0 delete, 1 insert a blank page after it, 2 rotate), edits following their pages. */
class PageChange(private val viewModel: PdfEditorViewModel, private val page: Int, @Suppress("UNUSED_PARAMETER") completion: Any?, private val op: Int) : suspend () -> Unit {
	override suspend fun invoke() {
		val count = viewModel.uiState.value.pageCount
		viewModel.repository.replacePdf(viewModel.pdfId, PdfPageTask(page, op + 2))
		when (op) {
			0 -> viewModel.remapPages { if (it == page) null else if (it > page) it - 1 else it }
			1 -> page.coerceIn(0, count - 1).let { after -> viewModel.remapPages { if (it > after) it + 1 else it } }
		}
	}
}

/** Runs a page operation, then reloads the page count and forgets the pages' text. */
class LoadPagesFunction(private val viewModel: PdfEditorViewModel, private val change: PageChange, @Suppress("UNUSED_PARAMETER") completion: Any?, @Suppress("UNUSED_PARAMETER") kind: Int) : suspend () -> Unit {
	override suspend fun invoke() {
		change()
		viewModel.cacheMap.clear()
		viewModel.loadPageCount()
	}
}

class TitleValue(@JvmField val title: String)

/** A screen title the user may rename: [titleState] holds its TitleValue. */
open class TitleHolder {
	@JvmField
	val titleState = StateFlows.f<Any?>(null)

	fun rename(name: String) = titleState.j(null, TitleValue(name))
}

/** Room's InvalidationTracker as the code reads it: the observer map and its lock. */
class SubscriberRegistry(@JvmField val lock: ReentrantLock, @JvmField val subscribers: Map<*, *>)

/** One observer of SubscriberRegistry. */
class Subscriber

fun interface ErrorHandler {
	fun handle(error: Throwable)
}

/** The view that hosts a composition (AndroidComposeView): the end-apply actions and the focused bounds. */
abstract class FocusAwareView(context: android.content.Context) : ViewGroup(context) {
	@JvmField
	val actions = ActionQueue()

	abstract fun getFocusBounds(): FloatRect?
}

class ActionQueue : ArrayList<Any?>()

/** A FocusDirection by its number. */
class FocusDirectionEvent(@JvmField val direction: Int)

/** A key event (compose's KeyEvent) around the platform's. */
class KeyEventHolder(@JvmField val event: KeyEvent)

/** TextPreparedSelectionState: the remembered x of vertical cursor moves. */
class TransformState {
	@JvmField
	var pending: Float? = null
}

/** DeadKeyCombiner: the dead key waiting for the next character. */
class DeadKeyState {
	@JvmField
	var pendingDeadKey: Int? = null
}

/** UndoManager: [e] forces the next snapshot. */
class TapHandler {
	@JvmField
	var e = false
}

/** The selection manager of a text field: its value, field state, offset mapping, dragged handle and drag position. */
class FieldSelection {
	@JvmField
	var value: TextFieldValueState? = null

	@JvmField
	var fieldState: FieldState? = null

	@JvmField
	var offsetMapping: OffsetMapping = OffsetMapping.Identity

	@JvmField
	val draggingHandle = mutableStateOf<HandleKind?>(null)

	@JvmField
	var dragPosition: PackedOffset? = null

	fun currentValue() = value!!

	fun focusOffset() = dragPosition
}

/** A text field's state: its edit processor and its text layout. */
class FieldState(@JvmField val processor: EditProcessor, private val layout: Any?) {
	fun currentState() = layout

	fun layoutResult() = layout as? TextLayout

	/** Whether the field has the focus. */
	var isActive = false

	@JvmField
	var session: InputHandle? = null

	@JvmField
	var actionEvents: EventChannel? = null

	@JvmField
	val textHolder = TextHolder()

	/** The text the field lays out. */
	class TextHolder {
		@JvmField
		var text: StyledText? = null
	}
}

/** EditProcessor: applies edit commands to the field's value. */
class EditProcessor {
	private val processor = RealEditProcessor()

	fun apply(edits: List<*>): TextFieldValueState = TextFieldValueState(processor.apply(edits.map { (it as EditOf).command }))
}

/** An edit command under the code's types. */
open class EditOf(@JvmField val command: EditCommand)

class CommitText(text: String, cursor: Int) : EditOf(CommitTextCommand(text, cursor))

/** FinishComposingTextCommand, which every batch of edits starts with. */
class LeadingEdit : EditOf(FinishComposingTextCommand())

class Completion {
	@JvmField
	var handled = false
}

/** TextFieldPreparedSelection: the value a key command edits, its [text] and [selection] (packed as a TextRange). */
class EditSession(value: TextFieldValueState, @Suppress("UNUSED_PARAMETER") offsets: IntTransform?, @Suppress("UNUSED_PARAMETER") layout: Any?, @Suppress("UNUSED_PARAMETER") state: TransformState) {
	@JvmField
	var text = AnnotatedText(value.value.annotatedString)

	@JvmField
	var selection = value.selection
}

/**
 * The key command [command] (KeyCommand's ordinal + 1) on the session: cursor moves left, right, to the start and
 * end, deleting before and after the cursor, select all and a new line; any other leaves the key unhandled.
 */
class KeyCommand(private val command: Int, private val input: CompositionLocals, private val completion: Completion) {
	fun apply(session: EditSession) {
		val text = session.text.string.text
		val start = unpackStart(session.selection)
		val end = unpackEnd(session.selection)
		fun select(a: Int, b: Int = a) {
			session.selection = ComposeHelpers.packRange(a.coerceIn(0, text.length), b.coerceIn(0, text.length))
		}
		fun replace(from: Int, to: Int, with: String) {
			session.text = AnnotatedText(AnnotatedString(text.substring(0, from) + with + text.substring(to)))
			session.selection = ComposeHelpers.packRange(from + with.length, from + with.length)
		}
		when (command) {
			1 -> select(if (start != end) minOf(start, end) else end - 1)
			2 -> select(if (start != end) maxOf(start, end) else end + 1)
			15 -> select(0)
			16 -> select(text.length)
			20 -> if (start != end) replace(minOf(start, end), maxOf(start, end), "") else if (end > 0) replace(end - 1, end, "")
			21 -> if (start != end) replace(minOf(start, end), maxOf(start, end), "") else if (end < text.length) replace(end, end + 1, "")
			26 -> select(0, text.length)
			44 -> if (!input.readOnly) replace(minOf(start, end), maxOf(start, end), "\n") else completion.handled = false
			else -> completion.handled = false
		}
	}

	private fun unpackStart(range: Long) = (range shr 32).toInt()

	private fun unpackEnd(range: Long) = range.toInt()
}

/** TextRange equality of two packed ranges. */
object PackedTextRanges {
	@JvmStatic
	fun a(first: Long, second: Long) = first == second
}
