package unnamed

import android.graphics.Bitmap
import java.io.File

// Renders each page of the input document to a JPEG, optionally passing its pixels through a
// transform, then builds the output document from those images and deletes them afterwards.
class PageExporter(
    private val inputFile: File,
    private val outputFile: File,
    private val options: Quality,
    private val trim: Boolean,
) {
    /**
     * Pages are rendered in index order, so the output keeps the input page order. A zero page
     * count passes an empty list to the exporter.
     */
    suspend fun export(): File {
        val total = PdfThumbnails.pageCount(inputFile)
        val imageFiles = ArrayList<File>(total)
        try {
            for (i in 0 until total) {
                val bitmap = applyThreshold(PdfThumbnails.renderPage(inputFile, i, 2066))
                // The nanoTime suffix keeps the names distinct from leftover images of earlier runs in
                // the same folder.
                val tmp = File(outputFile.parentFile, "page_${i}_${System.nanoTime()}.jpg")
                // Recycling each page right after it is written, or fails to be, means only one
                // rendered page is held in memory at a time.
                try {
                    tmp.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
                } finally {
                    bitmap.recycle()
                }
                imageFiles.add(tmp)
            }
            MixedUtils.exportPagesToPdf(
                ArrayList(imageFiles.map { FileSource(it) }),
                outputFile,
                FitMode.FIT,
                Quality.HIGH,
                options.maxDimension,
                options.jpegQuality,
            )
        } finally {
            // The images are deleted whether or not the rendering and the export succeed.
            imageFiles.forEach { it.delete() }
        }
        return outputFile
    }

    private fun applyThreshold(bitmap: Bitmap): Bitmap {
        if (!trim) return bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val result = PixelGrid(bitmap.width, bitmap.height, pixels).transform { true }
        val transformed = Bitmap.createBitmap(result.pixels, result.width, result.height, Bitmap.Config.ARGB_8888)
        // The source is recycled here, and the caller recycles the returned copy. When trim is
        // off, the caller recycles the original instead.
        bitmap.recycle()
        return transformed
    }
}
