/*
 * Renders each page of inputFile into a temporary JPEG, then exports those images to outputFile
 * through MixedUtils.exportWithinSize, throwing SizeLimitException when that call returns false.
 * It runs as a suspend lambda: invoke builds a fresh instance through p and starts s. s is a state
 * machine that can suspend at each PdfThumbnails.renderPage call, so locals are copied into the
 * fields before every render and read back when s resumes with stage 1. The temporary images are
 * deleted whether or not the export succeeds, and outputFile is returned.
 */
package unnamed

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class JpegFitter(
    @JvmField val inputFile: File,
    @JvmField val outputFile: File,
    @JvmField val sizeLimit: Long,
    completion: Continuation<Any?>?
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Copies of the locals of s, written just before each render call and restored when s resumes
     * with stage 1.
     */
    @JvmField var sourceFile: File? = null
    @JvmField var targetFile: File? = null
    @JvmField var outList: MutableCollection<File>? = null
    @JvmField var pageIterator: Iterator<*>? = null
    @JvmField var results: MutableCollection<File>? = null
    @JvmField var totalPages: Int = 0
    @JvmField var pageIndex: Int = 0
    @JvmField var done: Int = 0
    @JvmField var page: Int = 0
    /**
     * 0 until the first render is requested, then 1; any other value makes s fail with the
     * resume-before-invoke error.
     */
    @JvmField var stage: Int = 0

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val coroutineScope = scope as CoroutineScope
        // Runs on a new instance from p, so this instance's saved fields are not touched by the
        // run.
        return (p(continuation as Continuation<Any?>, coroutineScope) as JpegFitter).s(Unit)
    }

    override fun p(continuation: Continuation<Any?>, value: Any?): Continuation<Any?> {
        // Copies the three constructor arguments and attaches the new continuation; value is not
        // used.
        return JpegFitter(inputFile, outputFile, sizeLimit, continuation)
    }

    override fun s(result: Any?): Any? {
        val state = this.stage
        val output = this.outputFile
        var results: MutableCollection<File>
        run collect@{
            val suspended = COROUTINE_SUSPENDED
            var page: Int
            val totalPages: Int
            val source: File
            var target: File
            val iterator: Iterator<*>
            var outList: MutableCollection<File>
            var rendered: Any?
            val done: Int
            val pageIndex: Int
            if (state != 0) {
                if (state != 1) {
                    BranchFailures.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                page = this.page
                done = this.done
                pageIndex = this.pageIndex
                totalPages = this.totalPages
                results = this.results!!
                iterator = this.pageIterator!!
                outList = this.outList!!
                target = this.targetFile!!
                source = this.sourceFile!!
                // On resume, result is the Bitmap returned by the suspended renderPage call for
                // the saved page.
                o6.M(result)
                rendered = result
            } else {
                o6.M(result)
                source = inputFile
                totalPages = PdfThumbnails.pageCount(source)
                pageIndex = 0
                val range = dh1.X(0, totalPages)
                results = ArrayList<File>(zw.a0(range, 10))
                iterator = range.iterator()
                done = 0
                // With zero pages nothing is rendered, and the export below runs with an empty
                // list.
                if (!iterator.hasNext()) {
                    return@collect
                }
                page = (iterator.next() as Number).toInt()
                val loader = PdfThumbnails
                this.sourceFile = source
                this.targetFile = output
                this.outList = results
                this.pageIterator = iterator
                this.results = results
                this.totalPages = totalPages
                this.pageIndex = pageIndex
                this.done = done
                this.page = page
                // stage is set before the call so that a later resume takes the restore branch
                // instead of starting over.
                this.stage = 1
                // Renders at 2480 with this instance as continuation; a COROUTINE_SUSPENDED result
                // ends s until it is resumed.
                rendered = loader.renderPage(source, page, 2480, this)
                if (rendered === suspended) {
                    return suspended
                }
                target = output
                outList = results
            }
            while (true) {
                val bitmap = rendered as Bitmap
                // Temporary file in outputFile's directory: page 3 gives fit_3_ followed by the
                // nanoTime digits and .jpg, so repeated runs for the same page get different
                // names.
                val file = File(target.parentFile, "fit_" + page + "_" + System.nanoTime() + ".jpg")
                val stream = FileOutputStream(file)
                try {
                    // JPEG quality 95. If compress throws, closeFinally closes the stream with
                    // that exception and the exception is rethrown.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 95, stream)
                } catch (e: Throwable) {
                    try {
                        throw e
                    } finally {
                        CloseableKt.closeFinally(stream, e)
                    }
                }
                stream.close()
                // Recycled once written, because only the file is used from here on.
                bitmap.recycle()
                results.add(file)
                results = outList
                if (!iterator.hasNext()) {
                    return@collect
                }
                page = (iterator.next() as Number).toInt()
                val loader = PdfThumbnails
                this.sourceFile = source
                this.targetFile = target
                this.outList = results
                this.pageIterator = iterator
                this.results = results
                this.totalPages = totalPages
                this.pageIndex = pageIndex
                this.done = done
                this.page = page
                this.stage = 1
                rendered = loader.renderPage(source, page, 2480, this)
                // Leaves the loop to return COROUTINE_SUSPENDED; a non-suspended result loops
                // again with the new bitmap.
                if (rendered === suspended) {
                    break
                }
                outList = results
            }
            return suspended
        }
        val iterable = results as List<File>
        try {
            val list = ArrayList<FileSource>(zw.a0(iterable, 10))
            for (file in iterable) {
                list.add(FileSource(file))
            }
            // A false return becomes SizeLimitException, and the finally block below still deletes
            // the temporary images.
            if (!MixedUtils.exportWithinSize(list, output, FitMode.FIT, sizeLimit)) {
                throw SizeLimitException("Size limit too small")
            }
        } finally {
            // The rendered page images are only temporary
            for (file in iterable) {
                file.delete()
            }
        }
        return output
    }
}
