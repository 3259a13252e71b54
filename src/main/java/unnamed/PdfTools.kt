package unnamed

import android.graphics.Bitmap
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.rendering.ImageType
import com.tom_roush.pdfbox.rendering.PDFRenderer
import com.tom_roush.pdfbox.text.PDFTextStripper
import com.tom_roush.pdfbox.text.TextPosition
import java.io.File

/** PdfBox-Android as the PDF tools call it. */
object PdfTools {
	@JvmStatic
	fun openDocument(file: File): PDDocument = PDDocument.load(file)

	/** Page [page] of [file] rendered [width] pixels wide. */
	@JvmStatic
	fun renderPage(file: File, page: Int, width: Int): Bitmap = openDocument(file).use {
		PDFRenderer(it).renderImage(page, width / it.getPage(page).mediaBox.width, ImageType.RGB)
	}
}

/**
 * Adds each line of text the stripper writes to [lines] as a TextLine: its box and its font size as fractions of the
 * page's [width] and [height], top before bottom.
 */
class PageTextCollector(private val lines: ArrayList<Any?>, private val width: Float, private val height: Float) : PDFTextStripper() {
	private val text = StringBuilder()
	private val positions = ArrayList<TextPosition>()

	override fun writeString(string: String, textPositions: List<TextPosition>) {
		if (text.isNotEmpty()) text.append(' ')
		text.append(string)
		positions.addAll(textPositions)
	}

	override fun writeLineSeparator() = endLine()

	override fun writePageEnd() = endLine()

	private fun endLine() {
		if (text.isNotBlank() && positions.isNotEmpty()) {
			val top = positions.minOf { it.yDirAdj - it.heightDir }
			val bottom = positions.maxOf { it.yDirAdj }
			lines.add(
				TextLine(
					text.toString(), positions.minOf { it.xDirAdj } / width, top / height,
					positions.maxOf { it.xDirAdj + it.widthDirAdj } / width, bottom / height, positions.maxOf { it.fontSizeInPt } / height,
				),
			)
		}
		text.clear()
		positions.clear()
	}
}
