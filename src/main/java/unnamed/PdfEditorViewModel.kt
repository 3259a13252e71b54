/*
 * Holds the editing state of one PDF document and turns user actions into new immutable EditState
 * values in stateFlow, which the UI reads through uiState. Element edits go through
 * commitElements, which pushes the old element list on a 50-entry undo stack, clears redo, and
 * hands the new list to updateElements. updateElements publishes the list with the undo and redo
 * flags and saves it through the repository. Longer work such as loading, moving pages, exporting
 * and saving runs through loadDocumentPages, which sets isBlack true before the work and false
 * after it. One-shot requests to the UI, such as opening the text dialog or delivering an export
 * result, go out on eventChannel.
 */
package unnamed

import android.graphics.BitmapFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.UUID

class PdfEditorViewModel(
    val repository: ThumbnailManager,
    private val documentSource: DocumentSource,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * If the SavedStateHandle has no "pdfId" entry, construction throws IllegalStateException, so
     * every other method can rely on a real id.
     */
    val pdfId: String = savedStateHandle.get<String>("pdfId") ?: error("Missing document id")

    /**
     * This is the only writable copy of the state; every change replaces the whole EditState.
     * markerColor starts as the first entry of markerColors, and aspect stays null until setAspect
     * runs.
     */
    @JvmField val stateFlow = StateFlows.f(
        EditState(
            pdfId = "",
            pageCount = 0,
            currentPage = 0,
            aspect = null,
            elements = emptyList(),
            selectedId = null,
            mode = Mode.SELECT,
            markerColor = (ListUtil.first(markerColors) as Number).toInt(),
            penWidth = 0.004f,
            pageFraction = 0.022f,
            canUndo = false,
            canRedo = false,
            isBlack = true,
        )
    )
    /**
     * This is a read-only view of stateFlow. Code outside this class reads from here, while the
     * methods here write through stateFlow.
     */
    @JvmField val uiState = FlowHolder(stateFlow.asStateFlow())

    /**
     * The BUFFERED capacity lets the sends in launched coroutines usually finish without waiting.
     * receiveAsFlow hands each event to a single collector.
     */
    val eventChannel = Channel<Any>(Channel.BUFFERED)
    val events: Flow<Any> = eventChannel.receiveAsFlow()

    /**
     * Each entry is a full snapshot of the element list from before one commit, with the newest
     * last. commitElements trims the stack to 50 entries.
     */
    private val undoStack = ArrayDeque<List<PageElement>>()
    private val redoStack = ArrayDeque<List<PageElement>>()
    /**
     * Holds only the latest last-page save, so restartAutosave can cancel a pending one.
     */
    private var saveJob: Job? = null

    /**
     * The map is cleared whenever the PDF's pages change (movePage, discardEdits, saveToPdf), so
     * text lines from the old pages are not reused.
     */
    val cacheMap = LinkedHashMap<Int, List<TextLine>>()
    /**
     * Holds a text box made by placeText that is not yet in elements. updateText adds it once text
     * arrives and clears it in any case.
     */
    private var activeElement: ContentElement? = null

    init {
        // The order matters: loadEdits restores the saved page first, then loadPageCount clamps
        // it. For example, a saved page 7 in a 5-page document becomes page 4.
        loadDocumentPages(zz = { loadEdits(); loadPageCount() }, force = true)
    }

    suspend fun loadPageCount() {
        val count = withContext(repository.dispatcher) {
            repository.getPageCount(pdfId)
        }
        // This compare-and-set loop retries until no other write has slipped in. With a count of 0
        // the range is 0..0, so currentPage becomes 0.
        while (true) {
            val previous = stateFlow.value
            val copy = previous.copy(
                pageCount = count,
                currentPage = previous.currentPage.coerceIn(0, (count - 1).coerceAtLeast(0)),
            )
            if (stateFlow.compareAndSet(previous, copy)) break
        }
        // Stores the page after clamping, not the raw saved value.
        restartAutosave()
    }

    suspend fun resetDocument() {
        // The elements are read before the dispatcher switch, so edits made during the call are
        // not sent.
        val elements = uiState.value.elements
        withContext(repository.dispatcher) {
            repository.applyElements(pdfId, elements)
        }
        // These steps run only after applyElements returns. If it throws, the history and the
        // elements stay as they were.
        undoStack.clear()
        redoStack.clear()
        while (true) {
            val previous = stateFlow.value
            val copy = previous.copy(elements = emptyList(), selectedId = null, canUndo = false, canRedo = false)
            if (stateFlow.compareAndSet(previous, copy)) break
        }
    }

    fun addElement(em: PageElement) {
        // Only a ContentElement's id becomes the selection; any other kind of element leaves
        // nothing selected.
        val updated = ListUtil.plus(em, uiState.value.elements)
        commitElements((em as? ContentElement)?.id, updated)
    }

    /**
     * This method does not touch the stacks. Callers must change them first, because the undo and
     * redo flags are read from them here.
     */
    fun updateElements(selectedId: String?, elements: List<PageElement>) {
        while (true) {
            val previous = stateFlow.value
            val copy = previous.copy(
                elements = elements,
                selectedId = selectedId,
                canUndo = undoStack.isNotEmpty(),
                canRedo = redoStack.isNotEmpty(),
            )
            if (stateFlow.compareAndSet(previous, copy)) break
        }
        // Each call launches its own save of exactly this list.
        viewModelScope.launch { repository.saveElements(pdfId, elements) }
    }

    /**
     * s1 is the element id and s2 is the new text. Blank text on an existing element removes it.
     * Non-blank text replaces the existing element, or else adds the pending box. Blank text for a
     * box that is not yet added commits nothing.
     */
    fun updateText(s1: String, s2: String) {
        val previous = uiState.value
        val elementId = s1
        // The pending box is used only when its id matches. It is dropped either way on the next
        // line.
        val explicitEditing = activeElement?.takeIf { it.id.equals(elementId) }
        activeElement = null
        val existing = previous.elements.firstOrNull { it.id == elementId } as? ContentElement
        // If the id is neither in the list nor the pending box, nothing changes.
        val editing = existing ?: explicitEditing ?: return
        if (s2.isBlank() && existing != null) {
            val updated = previous.elements.filterNotTo(ArrayList()) { it.id == elementId }
            commitElements(null, updated)
        } else if (!s2.isBlank()) {
            val updated = if (existing != null) {
                previous.elements.mapTo(ArrayList<PageElement>()) { item ->
                    if (item.id == elementId) editing.withText(s2, previous.pageAspect()) else item
                }
            } else {
                ListUtil.plus(editing.withText(s2, previous.pageAspect()), previous.elements)
            }
            commitElements(elementId, updated)
        }
        // The tool falls back to SELECT only when text was kept.
        if (!s2.isBlank()) {
            while (true) {
                val value = stateFlow.value
                if (stateFlow.compareAndSet(value, value.copy(mode = Mode.SELECT))) break
            }
        }
    }

    fun commitElements(selectedId: String?, updated: ArrayList<PageElement>) {
        val previous = uiState.value.elements
        undoStack.addLast(previous)
        // For example, the 51st stored snapshot pushes out the oldest one, so at most 50 undo
        // steps remain.
        if (undoStack.size > 50) undoStack.removeFirst()
        redoStack.clear()
        updateElements(selectedId, updated)
    }

    fun setPage(i: Int) {
        // With pageCount 3, a request for page 5 gives page 2, and a request for -1 gives page 0.
        val max = (uiState.value.pageCount - 1).coerceAtLeast(0)
        val page = i.coerceIn(0, max)
        // If the page does not change, the selection is kept and no save is started.
        if (page == uiState.value.currentPage) return
        while (true) {
            val previous = stateFlow.value
            if (stateFlow.compareAndSet(previous, previous.copy(currentPage = page, selectedId = null))) break
        }
        restartAutosave()
    }

    fun addImage(s: String, z: Boolean) {
        // With inJustDecodeBounds set, only the size is read and no pixels are loaded. A file that
        // cannot be read leaves outHeight at 0, and the ratio falls back to 1.
        val opts = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(s, opts)
        val ratio = if (opts.outHeight > 0) opts.outWidth.toFloat() / opts.outHeight else 1f
        val state = stateFlow.value
        val widthFraction = if (z) 0.3f else 0.5f
        val pageAspect = state.pageAspect()
        // For example, with pageAspect() of 1.4, a square image and z false: the width is 0.5, the
        // height is 0.5*1.4/1 = 0.7, and the box sits at x 0.25, y 0.15. When z is true the width
        // is 0.3. The height never exceeds 0.8.
        val heightFraction = (widthFraction * pageAspect / ratio).coerceAtMost(0.8f)
        val element = ContentElement(
            id = UUID.randomUUID().toString(),
            pageIndex = state.currentPage,
            kind = ElementType.IMAGE,
            x = (1f - widthFraction) / 2f,
            y = (1f - heightFraction) / 2f,
            width = widthFraction,
            height = heightFraction,
            imagePath = s,
        )
        // This makes one undo step and selects the new image, because it is a ContentElement.
        addElement(element)
        while (true) {
            val previous = stateFlow.value
            val copy = previous.copy(mode = Mode.SELECT)
            if (stateFlow.compareAndSet(previous, copy)) break
        }
    }

    fun restartAutosave() {
        saveJob?.cancel()
        // currentPage is read when the coroutine runs, not when this is called.
        saveJob = viewModelScope.launch { repository.saveLastPage(pdfId, uiState.value.currentPage) }
    }

    fun updateElement(em: PageElement) {
        // An id that matches nothing still pushes an undo entry, with an unchanged list.
        commitElements(em.id, uiState.value.elements.map { if (it.id == em.id) em else it }.let { ArrayList(it) })
    }

    fun startTextEdit() {
        val element = uiState.value.selectedElement() as? ContentElement
        // Only a selected TEXT ContentElement is sent. The element itself is the event.
        if (element != null && element.kind == ElementType.TEXT) {
            viewModelScope.launch { eventChannel.send(element) }
        }
    }

    // Selects the element found at the given point on the current page, or clears the selection.
    fun selectElementAt(k: Corner) {
        val found = findElementAt(uiState.value.elements, uiState.value.currentPage, k)
        while (true) {
            val previous = stateFlow.value
            if (stateFlow.compareAndSet(previous, previous.copy(selectedId = found?.id))) break
        }
    }

    fun loadDocumentPages(zz: suspend () -> Unit, force: Boolean) {
        // The finally block clears the working flag even when zz throws or is cancelled.
        viewModelScope.launch { setWorking(true); try { zz() } finally { setWorking(false) } }
    }

    /** The saved edits and the page shown last. */
    suspend fun loadEdits() {
        val edits = repository.loadEdits(pdfId)
        val page = repository.loadLastPage(pdfId)
        // The saved page is set here as is; loadPageCount clamps it afterwards.
        stateFlow.update { it.copy(elements = edits, currentPage = page) }
    }

    fun undo() {
        // Restores the newest snapshot and moves the current list onto redo. The selection is
        // cleared because the old id may be gone.
        val previous = undoStack.removeLastOrNull() ?: return
        redoStack.addLast(uiState.value.elements)
        updateElements(null, previous)
    }

    fun redo() {
        // The mirror of undo. The current list goes back onto the undo stack.
        val next = redoStack.removeLastOrNull() ?: return
        undoStack.addLast(uiState.value.elements)
        updateElements(null, next)
    }

    /**
     * Changing the tool always drops the selection.
     */
    fun setTool(tool: ToolType) = stateFlow.update { it.copy(mode = tool, selectedId = null) }

    fun deleteSelected() {
        val id = uiState.value.selectedId ?: return
        // One undo step removes every element with the selected id.
        commitElements(null, uiState.value.elements.filterTo(ArrayList()) { it.id != id })
    }

    fun requestEditSelectedText() = startTextEdit()

    fun replaceElement(em: PageElement) = updateElement(em)

    /** The shown page's height over its width, once it is drawn. */
    fun setAspect(aspect: Float) {
        // When the value is equal, no new state is emitted.
        if (uiState.value.aspect != aspect) stateFlow.update { it.copy(aspect = aspect) }
    }

    /**
     * isBlack mirrors the working flag set by loadDocumentPages.
     */
    private fun setWorking(working: Boolean) = stateFlow.update { it.copy(isBlack = working) }

    /** Puts each edit on the page [map] gives for its page, dropping those it maps to null. */
    fun remapPages(map: (Int) -> Int?) {
        // The whole remap is a single undo step. The selected id is kept even if its element was
        // dropped.
        commitElements(uiState.value.selectedId, uiState.value.elements.mapNotNullTo(ArrayList()) { e -> map(e.page)?.let { e.onPage(it) } })
    }

    fun movePage(from: Int, to: Int) {
        // Moves to a page outside 0 until pageCount, and no-op moves, are ignored.
        if (from == to || to !in 0 until uiState.value.pageCount) return
        loadDocumentPages({
            repository.replacePdf(pdfId) { source, target -> movePdfPage(source, target, from, to) }
            // For from=1 and to=3: page 1 becomes 3, pages 2 and 3 become 1 and 2, and the rest
            // stay. For from=3 and to=1: page 3 becomes 1, and pages 1 and 2 become 2 and 3.
            remapPages { if (it == from) to else if (it in minOf(from, to)..maxOf(from, to)) it + (if (from < to) -1 else 1) else it }
            // The page order changed, so cached text lines would point at the wrong pages.
            cacheMap.clear()
            loadPageCount()
        }, true)
    }

    /** Finds the text line at [point] of the current page and puts it in a text box (the edit-text tool). */
    fun editTextAt(point: Corner) {
        // The loader receives this view model and the point, and runs in viewModelScope.
        viewModelScope.launch { PageTextLoader(this@PdfEditorViewModel, point).load() }
    }

    /** Copies the picked image into the document and puts it on the current page. */
    fun importImage(uri: android.net.Uri, signature: Boolean) {
        // The repository's result is used as a file path for addImage. signature selects the
        // narrower 0.3 width.
        viewModelScope.launch { addImage(repository.fetchUri(pdfId, uri) as String, signature) }
    }

    /** A copy of the document with the edits drawn, sent as an ExportReadyEvent. */
    fun export() = loadDocumentPages({ eventChannel.send(ExportReadyEvent(repository.exportWithEdits(pdfId, uiState.value.elements))) }, true)

    /** Drops the edits and the PDF's page changes (PdfExporter kind 2): the document is its source PDF again. */
    fun discardEdits() = loadDocumentPages({
        // This runs on the repository dispatcher before the history is cleared.
        CoroutineHelpers.withContext(repository.dispatcher, PdfExporter(repository, pdfId, 2))
        undoStack.clear()
        redoStack.clear()
        // The stacks are cleared first so both flags come out false. The empty list is also saved.
        updateElements(null, emptyList())
        cacheMap.clear()
        loadPageCount()
    }, true)

    /** Burns the edits into the document's PDF (resetDocument) while the working flag shows, then runs [then] on the main thread. */
    fun saveToPdf(then: () -> Unit) = loadDocumentPages({
        // The cache is cleared only after the edits have been written into the PDF.
        resetDocument()
        cacheMap.clear()
        withContext(Dispatchers.Main) { then() }
    }, true)

    /** A new, empty text box at [point] that the text dialog fills; it joins the edits once it has text. */
    fun placeText(point: Corner) {
        // The box is not added to elements yet. activeElement keeps it until updateText receives
        // its text.
        val box = newTextBox(uiState.value, point)
        activeElement = box
        viewModelScope.launch { eventChannel.send(box) }
    }
}

/** The same edit on page [page]. */
fun EditElement.onPage(page: Int): EditElement = when (this) {
    is InkEdit -> InkEdit(inkId, page, points, color, width, highlighter)
    is ShapeEdit -> copy(page = page)
    is BoxEdit -> copy(page = page)
    else -> this
}
