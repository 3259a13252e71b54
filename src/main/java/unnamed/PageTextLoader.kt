/*
 * Edits a PDF page by turning the text line under a tapped point into editable elements. Text
 * lines for a page come from viewModel.cacheMap, which runs PdfExporter on the repository's IO
 * context once per page index. The lines are hit-tested against corner. A hit adds and commits two
 * new elements; a miss only sends an error event.
 */
package unnamed

import java.util.UUID

class PageTextLoader(val viewModel: PdfEditorViewModel, val corner: Corner) {

    /**
     * Finds the text line under [corner], covers it with a WHITEOUT element and a
     * TEXT element holding the same text, and reports the outcome as an event.
     */
    suspend fun load() {
        val pageIndex = (viewModel.uiState.state.value as PageState).pageIndex
        val lines = viewModel.cacheMap.getOrPut(pageIndex) {
            CoroutineHelpers.withContext(
                viewModel.repository.ioContext,
                PdfExporter(viewModel.repository, viewModel.pdfId, 3, pageIndex)
            ) as List<TextLine>
        }
        val result = lines.firstOrNull { line ->
            val inX = line.left - 0.01f <= corner.x && corner.x <= line.right + 0.01f
            val inY = line.top - 0.01f <= corner.y && corner.y <= line.bottom + 0.01f
            inX && inY
        }
        if (result == null) {
            viewModel.eventChannel.send(TextErrorEvent(TextError.NO_TEXT_HERE))
            return
        }

        val rectW = result.right - result.left
        val rectH = result.bottom - result.top
        // The whiteout is widened by 0.003 on each side, so a line spanning 0.2 to 0.5 gets a
        // whiteout from 0.197 to 0.503.
        val whiteout = PageElement(
            id = UUID.randomUUID().toString(),
            pageIndex = pageIndex,
            kind = ElementKind.WHITEOUT,
            x = result.left - 0.003f,
            y = result.top,
            width = rectW + 0.006f,
            height = rectH
        )
        val textId = UUID.randomUUID().toString()
        // The font size fraction is clamped to 0.008 through 0.08, so a detected 0.12 becomes
        // 0.08.
        val textElement = PageElement(
            id = textId,
            pageIndex = pageIndex,
            kind = ElementKind.TEXT,
            x = result.left,
            y = result.top,
            width = rectW,
            height = rectH,
            text = result.text,
            fontSizeIndex = markerColors[0],
            fontSizeFraction = MathUtil.coerceIn(result.sizeFraction, 0.008f, 0.08f)
        )
        // The element list is read again after the suspending lookup, so elements changed in the
        // meantime are kept.
        val oldElements = (viewModel.uiState.state.value as PageState).elements
        val newElements = JoinUtil.concat(textElement, JoinUtil.concat(whiteout, oldElements))
        viewModel.commitElements(textId, newElements)
        viewModel.eventChannel.send(TextSelectedEvent(textId, result.text))
    }
}
