package unnamed

import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle
import com.tom_roush.pdfbox.cos.COSArray
import java.io.Closeable
import java.io.OutputStream

/** A PdfBox PDDocument as the code types it. */
class PdfDoc(@JvmField val document: PDDocument) : Closeable {
	fun pageCount() = document.numberOfPages

	fun pageTree() = document.pages

	fun page(index: Int) = PdfPageRef(document.getPage(index))

	fun save(output: OutputStream) = document.save(output)

	override fun close() = document.close()
}

/** A rectangle (PDRectangle) as the page code types it. */
class PdfRect(@JvmField val rect: PDRectangle)

/** A PDF array (COSArray): [items] are its elements; dictionaries are handed out and taken under the code's type. */
class PdfArray(private val array: COSArray) {
	@JvmField
	val items: List<*> = array.toList()

	fun get(index: Int): Any? = array.getObject(index).let { if (it is com.tom_roush.pdfbox.cos.COSDictionary) PdfDictionary(it) else it }

	fun insert(index: Int, dictionary: PdfDictionary) = array.add(index, dictionary.dictionary)
}

/** PDDocument.load(file). */
object PdfPageLoader {
	@JvmStatic
	fun open(file: java.io.File) = PdfDoc(PDDocument.load(file))
}
