/*
 * Imports picked images into a scan session and re-renders existing pages. importImages copies
 * each Uri into the session's originals folder, optionally detects paper corners, and renders a
 * processed output file. It then inserts all the new page rows in one database call and updates
 * the session's page count. reencodeImage renders a page again from its original file with its
 * stored filter, rotation and crop, and swaps in the new output path.
 */
package unnamed

import android.net.Uri
import androidx.room.util.performSuspending
import com.scanmate.app.core.database.PageEntity
import com.scanmate.app.core.database.PageFilter
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

class ImageImporter(
    val repository: ApiService,
    val storage: ScanStorage,
    val scope: AppScope,
) {
    val dispatcher = BackgroundDispatcher
    /**
     * Wall-clock milliseconds, passed as the time of the page-count update.
     */
    val clock: () -> Long = { System.currentTimeMillis() }

    suspend fun importImages(
        sessionId: String,
        list: List<Uri>,
        startIndex: Int,
        mode: PageFilter,
        detectCorners: Boolean,
    ) {
        // URIs are processed in order, and ensureActive throws on cancellation, so a cancelled
        // import inserts no rows.
        val images = list.mapIndexed { index, uri ->
            coroutineContext.ensureActive()
            val id = UUID.randomUUID().toString()
            val originalImage = File(storage.originalsDir(sessionId), "${id}_orig.jpg")
            // A Uri that cannot be opened throws and aborts the whole import, including the pages
            // already processed.
            val stream = storage.context.contentResolver.openInputStream(uri)
                ?: error("Cannot open $uri")

            stream.use { input -> FileOutputStream(originalImage).use { input.copyTo(it) } }

            val outputImage = storage.outputFile(sessionId, id)
            val corners = if (detectCorners) detectPaperCorners(originalImage) else null

            // New imports always render with rotation 0.
            processAndSaveImage(originalImage, mode, 0, outputImage, corners)

            PageEntity(
                id = id,
                documentId = sessionId,
                position = startIndex + index,
                originalPath = originalImage.path!!,
                processedPath = outputImage.path!!,
                filter = mode,
                cropQuad = corners?.corners()?.joinToString(";") { "${it.x},${it.y}" },
            )
        }

        // All rows go in through a single transactional write call rather than one insert per
        // page.
        performSuspending(repository.database, false, true) { connection ->
            repository.insertPages(connection, images)
        }

        // The count assumes the new pages follow on from startIndex: with startIndex 3 and two
        // images the count becomes 5.
        repository.updatePageCount(sessionId, images.size + startIndex, clock())
    }

    fun reencodeImage(page: PageEntity): PageEntity {
        val outputImage = storage.outputFile(page.documentId, page.id)

        // The stored crop string is parsed back with readCorners, so edits to the filter, rotation
        // or crop take effect here.
        processAndSaveImage(
            File(page.originalPath),
            page.filter,
            page.rotation,
            outputImage,
            page.cropQuad.readCorners(),
        )

        // The previous output is replaced by the freshly rendered one.
        File(page.processedPath).delete()

        return page.copy(
            processedPath = outputImage.path!!,
        )
    }

    /**
     * Each session has a single cover path at a fixed name.
     */
    fun coverFile(sessionId: String): File =
        File(storage.documentDir(sessionId), "cover.pdf")
}
