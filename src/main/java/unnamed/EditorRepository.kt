package unnamed

import com.tom_roush.pdfbox.pdmodel.PDDocument
import java.io.File
import kotlin.coroutines.CoroutineContext

// The document repository's editor calls: the edits (edits.json), the last page, the page count, and the edits
// burnt into a PDF.

val DocumentStore.dispatcher: CoroutineContext
	get() = ioContext

@Suppress("UNCHECKED_CAST")
suspend fun DocumentStore.loadEdits(documentId: String) = ContextSwitch.runIn(ioContext, EditsLoader(this, documentId, null, 0)) as List<EditElement>

suspend fun DocumentStore.getPageCount(documentId: String) = ContextSwitch.runIn(ioContext, EditsLoader(this, documentId, null, 1)) as Int

suspend fun DocumentStore.saveElements(documentId: String, elements: List<EditElement>) {
	ContextSwitch.runIn(ioContext, EditorSaveTask(this, documentId, elements, null, 4))
}

private fun DocumentStore.lastPageFile(documentId: String) = File(fileStore.documentDir(documentId), "last_page")

suspend fun DocumentStore.saveLastPage(documentId: String, page: Int) {
	kotlinx.coroutines.withContext(ioContext) { lastPageFile(documentId).writeText(page.toString()) }
}

/** The page the editor last showed, 0 when none was saved. */
fun DocumentStore.loadLastPage(documentId: String) = lastPageFile(documentId).takeIf { it.exists() }?.readText()?.toIntOrNull() ?: 0

/** Burns [elements] into the document's PDF (PdfUiUtils.drawContentStream on each page), then drops the saved edits. */
suspend fun DocumentStore.applyElements(documentId: String, elements: List<EditElement>) {
	if (elements.isNotEmpty()) replacePdf(documentId) { source, target -> drawEdits(source, target, elements) }
	File(fileStore.documentDir(documentId), "edits.json").delete()
}

/** A copy of the document (PdfExporter kind 1) with [elements] drawn on its pages. */
suspend fun DocumentStore.exportWithEdits(documentId: String, elements: List<EditElement>): File {
	val copy = CoroutineHelpers.withContext(ioContext, PdfExporter(this, documentId, 1)) as File
	val drawn = File(copy.path + ".tmp")
	drawEdits(copy, drawn, elements)
	copy.delete()
	drawn.renameTo(copy)
	return copy
}

/** Writes [source] with each page's [elements] drawn on it to [target]. */
fun drawEdits(source: File, target: File, elements: List<EditElement>) {
	val document = PdfDoc(PDDocument.load(source))
	document.document.use {
		for ((page, edits) in elements.groupBy { it.page }) {
			if (page in 0 until it.numberOfPages) PdfUiUtils.drawContentStream(document, PdfPageRef(it.getPage(page)), edits)
		}
		it.save(target)
	}
}

/** Writes [source] with page [from] moved to index [to] to [target]. */
fun movePdfPage(source: File, target: File, from: Int, to: Int) {
	PDDocument.load(source).use {
		val page = it.getPage(from)
		it.pages.remove(from)
		if (to >= it.numberOfPages) it.pages.add(page) else it.pages.insertBefore(page, it.getPage(to))
		it.save(target)
	}
}
