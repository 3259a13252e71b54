/*
 * Runs one of four operations on a stored document, chosen by kind: 0 returns its info from the
 * DAO, 1 writes a copy under a name built from its title, 2 deletes the working files and rebuilds
 * it, and any other value extracts one page's text. CoverPageJob uses kind 0 to find a document's
 * course.
 */
package unnamed

import com.tom_roush.pdfbox.text.PDFTextStripper
import java.io.File

/**
 * Suspend block working on a stored document: loading its info, exporting a copy,
 * discarding its edits or collecting the text of one page.
 */
class PdfExporter(
    private val store: DocumentStore,
    private val documentId: String,
    private val kind: Int,
    private val pageIndex: Int = 0
) : suspend (TaskScope) -> Any? {

    override suspend fun invoke(scope: TaskScope): Any? = when (kind) {
        0 -> store.documentDao.find(documentId)
        1 -> exportCopy()
        2 -> discardEdits()
        else -> pageText()
    }

    private suspend fun exportCopy(): Any? {
        val info = store.documentDao.find(documentId) as DocumentInfo?
        val title = info?.title ?: "ScanMate"
        // The title is sanitized before it becomes the file name, and .pdf is appended.
        val file = store.fileStore.newOutputFile(FileNames.sanitize(title) + ".pdf")
        hu0.O(store.documentFile(documentId), file)
        return file
    }

    private suspend fun discardEdits(): Any? {
        // File.delete just returns false for a missing file, so the rebuild runs either way.
        File(store.fileStore.documentDir(documentId), "current.pdf").delete()
        File(store.fileStore.documentDir(documentId), "edits.json").delete()
        store.rebuildDocument(documentId)
        return Unit
    }

    private fun pageText(): Any? {
        val file = store.documentFile(documentId)
        return PdfTools.openDocument(file).use { document ->
            val page = document.getPage(pageIndex)
            val box = page.mediaBox
            // Pages turned by 90 or 270 degrees swap width and height.
            val rotated = page.rotation % 180 != 0
            val width = if (rotated) box.height else box.width
            val height = if (rotated) box.width else box.height
            val lines = ArrayList<Any?>()
            val stripper: PDFTextStripper = PageTextCollector(lines, width, height)
            stripper.sortByPosition = true
            // Stripper pages count from 1, so pageIndex 0 limits extraction to page 1 alone.
            stripper.startPage = pageIndex + 1
            stripper.endPage = pageIndex + 1
            // The returned text is discarded; the result is the lines list filled by the
            // collector.
            stripper.getText(document)
            lines
        }
    }
}
