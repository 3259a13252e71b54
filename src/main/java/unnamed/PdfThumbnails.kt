package unnamed

import android.graphics.Bitmap
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.rendering.ImageType
import com.tom_roush.pdfbox.rendering.PDFRenderer
import java.io.File
import kotlin.coroutines.Continuation

/** The document PDFs' page count and first-page thumbnail, through PdfBox (set up by AppContainer). */
object PdfThumbnails {
	private const val THUMB_WIDTH = 360f

	/** Renders the first page of [pdf] into [jpg] as a JPEG about 360 px wide. */
	@JvmStatic
	fun render(pdf: File, jpg: File) {
		PDDocument.load(pdf).use { document ->
			val scale = THUMB_WIDTH / document.getPage(0).mediaBox.width
			val bitmap = PDFRenderer(document).renderImage(0, scale, ImageType.RGB)
			try {
				jpg.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 85, it) }
			} finally {
				bitmap.recycle()
			}
		}
	}

	@JvmStatic
	fun pageCount(pdf: File): Int = PDDocument.load(pdf).use { it.numberOfPages }

	/** Renders page [page] of [pdf] [widthPx] pixels wide. */
	@JvmStatic
	fun renderPage(pdf: File, page: Int, widthPx: Int): Bitmap = PDDocument.load(pdf).use { document ->
		PDFRenderer(document).renderImage(page, widthPx / document.getPage(page).mediaBox.width, ImageType.RGB)
	}

	/** renderPage as the decompiled state machines call it, with their continuation; it does not suspend. */
	@JvmStatic
	fun renderPage(pdf: File, page: Int, widthPx: Int, continuation: Continuation<*>): Any = renderPage(pdf, page, widthPx)
}
