package unnamed

import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

class ImageImporter(
    private val repository: ApiService,
    private val storage: ScanStorage,
    private val scope: AppScope,
) {
    private val dispatcher = BackgroundDispatcher
    private val clock: () -> Long = { System.currentTimeMillis() }

    suspend fun importImages(
        sessionId: String,
        list: List<Uri>,
        startIndex: Int,
        mode: Mode,
        detectCorners: Boolean,
    ) {
        // Every image is copied and rendered before any row is written, so a failure part-way
        // inserts no pages.
        val images = list.mapIndexed { index, uri ->
            coroutineContext.ensureActive()
            val id = UUID.randomUUID().toString()
            val originalImage = File(storage.originalsDir(sessionId), "${id}_orig.jpg")
            // A null stream from the resolver aborts the whole import.
            val stream = storage.context.contentResolver.openInputStream(uri)
                ?: error("Cannot open $uri")

            stream.use { input -> FileOutputStream(originalImage).use { input.copyTo(it) } }

            val outputImage = storage.outputFile(sessionId, id)
            val corners = if (detectCorners) detectPaperCorners(originalImage) else null

            // New imports always render with rotation 0.
            processAndSaveImage(originalImage, mode, 0, outputImage, corners)

            ErrorInfo(
                id = id,
                sessionId = sessionId,
                orderIndex = startIndex + index,
                sourceImage = originalImage.path!!,
                outputImage = outputImage.path!!,
                mode = mode,
                pixelMap = corners?.points()?.joinToString(";") { "${it.x},${it.y}" },
            )
        }

        runInDatabase(repository.database, false, true) { connection ->
            repository.insertPages(connection, images)
        }

        // Total count is startIndex plus this batch, e.g. 3 + 2 = 5.
        repository.updatePageCount(sessionId, images.size + startIndex, clock())
    }

    fun reencodeImage(page: ErrorInfo): ErrorInfo {
        val outputImage = storage.outputFile(page.sessionId, page.id)

        processAndSaveImage(
            File(page.sourceImage),
            page.mode,
            page.rotation,
            outputImage,
            page.pixelMap.readCorners(),
        )

        // The previous output is replaced by the freshly rendered one.
        File(page.outputImage).delete()

        // Only the output path changes and every other field is kept.
        return page.copy(
            outputImage = outputImage.path!!,
        )
    }

    fun coverFile(sessionId: String): File =
        File(storage.sessionDir(sessionId), "cover.pdf")
}
