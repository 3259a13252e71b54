package unnamed

import android.graphics.Bitmap
import java.awt.image.BufferedImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.sourceforge.tess4j.ITessAPI.TessPageIteratorLevel
import net.sourceforge.tess4j.Tesseract

/** One recognised word; its box edges are fractions of the image's width and height. */
class OcrWord(@JvmField val text: String, @JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float)

class OcrResult(@JvmField val text: String, @JvmField val boxes: List<OcrWord>)

/**
 * The OCR engine: Tesseract through Tess4J, on the system's tesseract library and its language data
 * (TESSDATA_PREFIX, else Debian's /usr/share/tesseract-ocr/5/tessdata).
 */
class AppScope {
	suspend fun recognize(bitmap: Bitmap, options: OcrLanguage): OcrResult = withContext(Dispatchers.Default) {
		val width = bitmap.width
		val height = bitmap.height
		val pixels = IntArray(width * height)
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
		val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
		image.setRGB(0, 0, width, height, pixels, 0, width)
		val tesseract = Tesseract()
		tesseract.setDatapath(System.getenv("TESSDATA_PREFIX") ?: "/usr/share/tesseract-ocr/5/tessdata")
		tesseract.setLanguage(
			when (options) {
				OcrLanguage.ENGLISH -> "eng"
			},
		)
		val words = tesseract.getWords(image, TessPageIteratorLevel.RIL_WORD).filter { it.text.isNotBlank() }.map {
			val box = it.boundingBox
			OcrWord(it.text.trim(), box.x / width.toFloat(), box.y / height.toFloat(), (box.x + box.width) / width.toFloat(), (box.y + box.height) / height.toFloat())
		}
		OcrResult(tesseract.doOCR(image).trim(), words)
	}
}
