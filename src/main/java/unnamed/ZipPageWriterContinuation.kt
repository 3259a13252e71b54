/*
 * Converts a PDF file into a zip of JPEG images, one per page. It counts the pages and opens a
 * ZipOutputStream on outputFile. For each page index it suspends on renderPage, compresses the
 * bitmap and writes it as its own entry. invoke goes through p to build a fresh instance and then
 * runs s, the resumable body, while the fields keep the loop state during a suspended render. The
 * stream is closed on every exit, and outputFile is returned on success.
 */
package unnamed

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

/**
 * Renders each page of [callable] and writes it as a numbered JPEG entry into the zip at [outputFile].
 */
class ZipPageWriterContinuation(
    val callable: File,
    val outputFile: File,
    completion: Continuation<Any?>?,
) : SuspendLambdaBase(2, completion),
    Function2<Any?, Any?, Any?> {
    /**
     * Loop state saved before each renderPage call: entryCount is the page total, and pageIndex
     * and currentIndex hold the page being rendered; label 1 means a render is pending.
     */
    var entryCount: Int = 0
    var marker: Int = 0
    var pageIndex: Int = 0
    var currentIndex: Int = 0
    lateinit var stream: Closeable
    lateinit var source: File
    lateinit var zip: ZipOutputStream
    var label: Int = 0

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val coroutineScope = scope as CoroutineScope
        return (p(completion as Continuation<Any?>, coroutineScope) as ZipPageWriterContinuation)
            .s(Unit)
    }

    override fun p(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> =
        ZipPageWriterContinuation(this.callable, this.outputFile, completion)

    override fun s(result: Any?): Any? {
        val outputFile = this.outputFile
        val resumed: Boolean
        var value: Any? = result
        val count: Int
        val marker: Int
        var index: Int
        var current: Int
        val zip: ZipOutputStream
        val source: File
        val stream: Closeable
        // Label 0 does the setup; label 1 restores the saved loop state and takes result as the
        // rendered bitmap; any other label raises an error.
        if (this.label != 0) {
            if (this.label != 1) {
                error("call to 'resume' before 'invoke' with coroutine")
            }
            resumed = true
            current = this.currentIndex
            index = this.pageIndex
            marker = this.marker
            count = this.entryCount
            zip = this.zip
            source = this.source
            stream = this.stream
        } else {
            ResultKt.throwOnFailure(value)
            resumed = false
            source = callable
            count = PdfThumbnails.pageCount(source)
            zip = ZipOutputStream(FileOutputStream(outputFile))
            marker = 0
            stream = zip
            current = 0
            index = 0
            // A PDF with zero pages closes the new stream and returns outputFile without rendering
            // or writing any entry.
            if (current >= count) {
                CloseableKt.closeFinally(stream, null)
                return outputFile
            }
        }
        try {
            if (resumed) {
                ResultKt.throwOnFailure(value)
            } else {
                this.stream = stream
                this.source = source
                this.zip = zip
                this.entryCount = count
                this.marker = marker
                this.pageIndex = current
                this.currentIndex = current
                this.label = 1
                // Renders the first page; the bitmap arrives here directly or, after a suspension,
                // as result on resume.
                value = PdfThumbnails.renderPage(source, current, 1654, this)
                if (value === COROUTINE_SUSPENDED) {
                    return value
                }
                index = current
            }
            while (true) {
                val bitmap = value as Bitmap
                // Entry names use the page number, which is the index plus one, passed to
                // StringPadding.padStart with 3.
                zip.putNextEntry(ZipEntry("page_" + StringPadding.padStart(3, (current + 1).toString()) + ".jpg"))
                // Each bitmap is compressed to JPEG in memory at quality 90, and the bytes are
                // written whole before the entry is closed.
                val bytes = ByteArrayOutputStream().use { output ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, output)
                    output.toByteArray()
                }
                zip.write(bytes)
                zip.closeEntry()
                // The bitmap is recycled after its bytes are written, so each page's pixels are
                // freed before the next render.
                bitmap.recycle()
                // index is the page just written, and the loop stops once the next index reaches
                // count; with 3 pages, for example, it writes indexes 0, 1 and 2 and then stops.
                current = index + 1
                if (current >= count) {
                    break
                }
                this.stream = stream
                this.source = source
                this.zip = zip
                this.entryCount = count
                this.marker = marker
                this.pageIndex = current
                this.currentIndex = current
                this.label = 1
                value = PdfThumbnails.renderPage(source, current, 1654, this)
                if (value === COROUTINE_SUSPENDED) {
                    return value
                }
                index = current
            }
        } catch (e: Throwable) {
            try {
                throw e
            } finally {
                CloseableKt.closeFinally(stream, e)
            }
        }
        // Normal end: the zip is closed and the same outputFile is returned.
        CloseableKt.closeFinally(stream, null)
        return outputFile
    }
}
