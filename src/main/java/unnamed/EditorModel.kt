package unnamed

import java.util.UUID

/** The editor's tools, in the order of the toolbar. */
enum class ToolType { SELECT, TEXT, EDIT_TEXT, PEN, HIGHLIGHT, LINE, ARROW, RECT, ELLIPSE, WHITEOUT }

typealias Mode = ToolType

typealias EditState = EditorState

typealias PageState = EditorState

typealias PageElement = EditElement

typealias ContentElement = BoxEdit

typealias ElementKind = ElementType

typealias DocumentSource = FileHolder

typealias ListUtil = JoinUtil

/** The swatch colours of the editor; the first is the default colour of new edits. */
val markerColors: List<Int> = listOf(0xFF000000.toInt(), 0xFFE53935.toInt(), 0xFF1E88E5.toInt(), 0xFF43A047.toInt(), 0xFFFDD835.toInt(), 0xFFFFFFFF.toInt())

/**
 * What the editor shows: the document, its page count and current page, the edits, the selected one, the tool,
 * the colour, pen width and text size (page fractions), undo and redo, and whether a page operation runs.
 * [aspect] is the current page's height over its width once a page has been drawn.
 */
data class EditorState(
	@JvmField val pdfId: String,
	@JvmField val pageCount: Int,
	@JvmField val currentPage: Int,
	@JvmField val aspect: Float?,
	@JvmField val elements: List<EditElement>,
	@JvmField val selectedId: String?,
	@JvmField val mode: ToolType,
	@JvmField val markerColor: Int,
	@JvmField val penWidth: Float,
	@JvmField val pageFraction: Float,
	@JvmField val canUndo: Boolean,
	@JvmField val canRedo: Boolean,
	@JvmField val isBlack: Boolean,
) {
	@JvmField val pageIndex = currentPage

	@JvmField val tool = mode

	@JvmField val color = markerColor

	@JvmField val strokeWidth = penWidth

	@JvmField val textSize = pageFraction

	@JvmField val working = isBlack

	/** Page height over width; an A4 page until one was drawn. */
	fun pageAspect(): Float = aspect ?: 1.4142f

	fun scale() = pageAspect()

	fun selectedElement(): EditElement? = elements.firstOrNull { it.id == selectedId }

	fun activeElement() = selectedElement()

	fun selection() = selectedElement()

	companion object {
		/** `copy(...)` in the compiled default form: a set bit of [mask] keeps that field of [state]. */
		@JvmStatic
		fun copy(
			state: EditorState, pdfId: String?, pageCount: Int, currentPage: Int, aspect: Float?, elements: List<EditElement>?, selectedId: String?,
			mode: ToolType?, markerColor: Int, penWidth: Float, pageFraction: Float, canUndo: Boolean, canRedo: Boolean, isBlack: Boolean, mask: Int,
		): EditorState {
			fun keep(bit: Int) = mask and (1 shl bit) != 0
			return EditorState(
				if (keep(0)) state.pdfId else pdfId!!, if (keep(1)) state.pageCount else pageCount, if (keep(2)) state.currentPage else currentPage,
				if (keep(3)) state.aspect else aspect, if (keep(4)) state.elements else elements!!, if (keep(5)) state.selectedId else selectedId,
				if (keep(6)) state.mode else mode!!, if (keep(7)) state.markerColor else markerColor, if (keep(8)) state.penWidth else penWidth,
				if (keep(9)) state.pageFraction else pageFraction, if (keep(10)) state.canUndo else canUndo, if (keep(11)) state.canRedo else canRedo,
				if (keep(12)) state.isBlack else isBlack,
			)
		}
	}
}

val <T> FlowHolder<T>.state get() = flow

/** A box edit from its page position (fractions); the page text loader's form puts the colour in [fontSizeIndex]. */
fun PageElement(
	id: String, pageIndex: Int, kind: ElementType, x: Float, y: Float, width: Float, height: Float,
	text: String = "", fontSizeIndex: Int = markerColors[0], fontSizeFraction: Float = 0.022f,
) = BoxEdit(id, pageIndex, kind, x, y, width, height, text, fontSizeIndex, fontSizeFraction, false, null)

fun ContentElement(id: String, pageIndex: Int, kind: ElementType, x: Float, y: Float, width: Float, height: Float, imagePath: String?) =
	BoxEdit(id, pageIndex, kind, x, y, width, height, "", markerColors[0], 0.022f, false, imagePath)

/** The topmost edit of [page] whose box holds [point]. */
fun findElementAt(elements: List<EditElement>, page: Int, point: Corner): EditElement? = elements.lastOrNull {
	val box = it.computeBounds()
	it.page == page && point.x in box[0]..box[2] && point.y in box[1]..box[3]
}

/** A new text box at [point] with the state's colour and text size, to be filled by the text dialog. */
fun newTextBox(state: EditorState, point: Corner) =
	BoxEdit(UUID.randomUUID().toString(), state.currentPage, ElementType.TEXT, point.x, point.y, 0f, 0f, "", state.markerColor, state.pageFraction, false, null)

enum class TextError { NO_TEXT_HERE }

class TextErrorEvent(@JvmField val error: TextError)

class TextSelectedEvent(@JvmField val id: String, @JvmField val text: String)

/** An exported copy of the document with its edits drawn, waiting for a place to save it. */
class ExportReadyEvent(@JvmField val file: java.io.File)
