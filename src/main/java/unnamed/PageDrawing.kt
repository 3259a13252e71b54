package unnamed

import android.graphics.Bitmap
import com.tom_roush.pdfbox.cos.COSFloat
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream
import com.tom_roush.pdfbox.pdmodel.PDResources
import com.tom_roush.pdfbox.pdmodel.font.PDFont
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font
import com.tom_roush.pdfbox.pdmodel.graphics.blend.BlendMode
import com.tom_roush.pdfbox.pdmodel.graphics.color.PDColorSpace
import com.tom_roush.pdfbox.pdmodel.graphics.color.PDDeviceRGB
import com.tom_roush.pdfbox.pdmodel.graphics.image.LosslessFactory
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject
import com.tom_roush.pdfbox.pdmodel.graphics.state.PDExtendedGraphicsState
import com.tom_roush.pdfbox.util.Matrix
import java.io.Closeable
import java.util.Stack

// The PdfBox names under which PdfUiUtils burns the editor's edits into a page (drawContentStream).

/**
 * PDPageContentStream as the page drawing code uses it. The operands and operators the code writes itself (its
 * own form of setStrokingColor, the line cap and the highlighter's graphics state) go into the stream as raw
 * content, each operand followed by a space and each operator by a newline, as the stream writes them.
 */
@Suppress("DEPRECATION")
class PageContentStream(document: PdfDoc, page: PdfPageRef, appendMode: Int, compress: Boolean) : Closeable {
	/** [appendMode] is PDPageContentStream.AppendMode's ordinal + 1: 1 overwrite, 2 append, 3 prepend. */
	private val stream = PDPageContentStream(document.document, page.page, PDPageContentStream.AppendMode.values()[appendMode - 1], compress)

	/** The page's resources, which the stream creates when the page has none. */
	@JvmField
	val resources = ResourceRegistry(page.page.resources)

	/** The code's record of the stroking colour spaces it set. */
	@JvmField
	val strokeColorSpaces = Stack<Any>()

	fun writeName(name: PdfName) {
		stream.appendCOSName(name.name)
		stream.appendRawCommands(" ")
	}

	fun writeFloat(value: Float) {
		stream.appendRawCommands(value)
		stream.appendRawCommands(" ")
	}

	fun writeInt(value: Int) = stream.appendRawCommands("$value ")

	fun writeOperator(operator: String) = stream.appendRawCommands(operator + "\n")

	fun moveTo(x: Float, y: Float) = stream.moveTo(x, y)

	fun lineTo(x: Float, y: Float) = stream.lineTo(x, y)

	fun curveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = stream.curveTo(x1, y1, x2, y2, x3, y3)

	fun addRect(x: Float, y: Float, width: Float, height: Float) = stream.addRect(x, y, width, height)

	fun stroke() = stream.stroke()

	fun fill() = stream.fill()

	fun setFillRgb(red: Float, green: Float, blue: Float) = stream.setNonStrokingColor(red, green, blue)

	fun saveState() = stream.saveGraphicsState()

	fun restoreState() = stream.restoreGraphicsState()

	fun transform(matrix: TransformMatrix) = stream.transform(matrix.matrix)

	fun beginText() = stream.beginText()

	fun setFont(font: PdfFontRef, size: Float) = stream.setFont(font.font, size)

	fun setTextMatrix(matrix: TransformMatrix) = stream.setTextMatrix(matrix.matrix)

	fun showText(text: String) = stream.showText(text)

	fun endText() = stream.endText()

	fun drawImage(image: PDImageXObject, x: Float, y: Float, width: Float, height: Float) = stream.drawImage(image, x, y, width, height)

	override fun close() = stream.close()

	companion object {
		/** A colour component outside 0..1. */
		@JvmStatic
		fun isOutOfRange(value: Float): Boolean = value < 0f || value > 1f
	}
}

/** A page with the box and rotation that the edits are mapped onto. */
class PdfPageRef(@JvmField val page: PDPage) {
	fun pageBox() = Box(page.mediaBox)

	fun rotation(): Int = page.rotation

	/** The page's dictionary. */
	@JvmField
	val dict = PdfDictionary(page.cosObject)

	fun box() = PdfRect(page.mediaBox)

	/** The media box as the code reads it. */
	class Box(private val box: com.tom_roush.pdfbox.pdmodel.common.PDRectangle) {
		fun lowerLeftX() = box.lowerLeftX

		fun lowerLeftY() = box.lowerLeftY

		fun boxWidth() = box.width

		fun boxHeight() = box.height
	}
}

/** A font; [encode] fails for text the font has no glyphs for. */
class PdfFontRef(@JvmField val font: PDFont) {
	fun encode(text: String): ByteArray = font.encode(text)
}

/** The standard 14 Helvetica faces of text edits. */
object StandardFonts {
	@JvmField
	val REGULAR = PdfFontRef(PDType1Font.HELVETICA)

	@JvmField
	val BOLD = PdfFontRef(PDType1Font.HELVETICA_BOLD)
}

/** A PdfBox Matrix `[a b c d e f]`. */
class TransformMatrix(a: Float, b: Float, c: Float, d: Float, e: Float, f: Float) {
	@JvmField
	val matrix = Matrix(a, b, c, d, e, f)

	companion object {
		@JvmStatic
		fun translation(x: Float, y: Float) = TransformMatrix(1f, 0f, 0f, 1f, x, y)
	}
}

/** An ExtGState dictionary, which the code fills through [dictionary]. */
class GraphicsStateParams : PDExtendedGraphicsState() {
	@JvmField
	val dictionary = PdfDictionary(cosObject)
}

class PdfFloat(value: Float) : COSFloat(value)

/** The resources of a page: [register] adds a graphics state under a new name `<prefix><n>` and gives the name. */
class ResourceRegistry(private val resources: PDResources) {
	/** PDResources.add keeps the name given first to a state added again. */
	fun register(kind: PdfName, prefix: String, state: GraphicsStateParams): PdfName = PdfName(resources.add(state))
}

class BlendModeKind(@JvmField val mode: BlendMode)

object BlendModes {
	/** The highlighter's blend mode: Multiply, which darkens the page under it and keeps the text readable. */
	@JvmField
	val highlightMode = BlendModeKind(BlendMode.MULTIPLY)

	/** The PDF name of each blend mode. */
	@JvmField
	val NAMES: Map<BlendModeKind, PdfName> = mapOf(highlightMode to PdfName(BlendMode.getCOSName(highlightMode.mode)))
}

class ColorSpaceName(@JvmField val space: PDColorSpace) {
	companion object {
		@JvmField
		val DEVICE_RGB = ColorSpaceName(PDDeviceRGB.INSTANCE)
	}
}

/**
 * The matrix `[a b c d e f]` that maps the edits' space (a [width] by [height] box as the page is shown, y up) onto
 * the page.
 */
class PageTransform(
	@JvmField val a: Float,
	@JvmField val b: Float,
	@JvmField val c: Float,
	@JvmField val d: Float,
	@JvmField val e: Float,
	@JvmField val f: Float,
	@JvmField val width: Float,
	@JvmField val height: Float,
)

object PdfImages {
	@JvmStatic
	fun losslessImage(document: PdfDoc, bitmap: Bitmap): PDImageXObject = LosslessFactory.createFromImage(document.document, bitmap)

	/**
	 * The transform for a page box at ([x], [y]) of [width] by [height] shown turned by [rotation] degrees clockwise
	 * (/Rotate): at 90 and 270 the shown box is [height] wide.
	 */
	@JvmStatic
	fun pageTransform(x: Float, y: Float, width: Float, height: Float, rotation: Int): PageTransform = when ((rotation % 360 + 360) % 360) {
		90 -> PageTransform(0f, 1f, -1f, 0f, x + width, y, height, width)
		180 -> PageTransform(-1f, 0f, 0f, -1f, x + width, y + height, width, height)
		270 -> PageTransform(0f, -1f, 1f, 0f, x, y + height, height, width)
		else -> PageTransform(1f, 0f, 0f, 1f, x, y, width, height)
	}
}
