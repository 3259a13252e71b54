package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import com.scanmate.app.core.database.PageFilter
import kotlinx.coroutines.Dispatchers
import java.io.File
import kotlin.math.hypot
import kotlin.math.max

/** Where page images are read, rendered and written. */
val BackgroundDispatcher = Dispatchers.IO

/** A page's crop: its four corners (top left, top right, bottom right, bottom left) as fractions of the image. */
class QuadCorners(private val points: List<Corner>) {
	fun corners(): List<Corner> = points
}

/** The crop stored as `x,y;x,y;x,y;x,y`, or null. */
fun String?.readCorners(): QuadCorners? = this?.takeIf { it.isNotBlank() }?.split(';')?.map { point ->
	val (x, y) = point.split(',').map { it.toFloat() }
	Corner(x, y)
}?.let(::QuadCorners)

/** The image at [file], decoded at most [maxSide] pixels on its longer side. */
private fun decode(file: File, maxSide: Int): Bitmap {
	val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
	BitmapFactory.decodeFile(file.path, bounds)
	var sample = 1
	while (max(bounds.outWidth, bounds.outHeight) / sample > maxSide) sample *= 2
	return BitmapFactory.decodeFile(file.path, BitmapFactory.Options().apply { inSampleSize = sample })
		?: error("Cannot decode $file")
}

private fun luminance(pixel: Int) = ((pixel shr 16 and 255) * 299 + (pixel shr 8 and 255) * 587 + (pixel and 255) * 114) / 1000

/** The threshold that best splits the grey levels in two (Otsu). */
private fun threshold(gray: IntArray): Int {
	val histogram = IntArray(256).also { h -> gray.forEach { h[it]++ } }
	val sum = histogram.indices.sumOf { it.toLong() * histogram[it] }
	var below = 0L
	var belowSum = 0L
	var best = 0.0
	var result = 128
	for (level in 0 until 256) {
		below += histogram[level]
		belowSum += level.toLong() * histogram[level]
		val above = gray.size - below
		if (below == 0L || above == 0L) continue
		val difference = belowSum.toDouble() / below - (sum - belowSum).toDouble() / above
		val variance = below.toDouble() * above * difference * difference
		if (variance > best) {
			best = variance
			result = level
		}
	}
	return result
}

/**
 * The corners of the sheet of paper in the photo: the extreme points of the bright region, or null when there is
 * no such region or it fills the whole photo.
 */
fun detectPaperCorners(file: File): QuadCorners? {
	val bitmap = decode(file, 256)
	val width = bitmap.width
	val height = bitmap.height
	val pixels = IntArray(width * height).also { bitmap.getPixels(it, 0, width, 0, 0, width, height) }
	val gray = IntArray(pixels.size) { luminance(pixels[it]) }
	val cut = threshold(gray)
	val extremes = intArrayOf(Int.MAX_VALUE, Int.MIN_VALUE, Int.MIN_VALUE, Int.MAX_VALUE)
	val at = IntArray(4)
	var bright = 0
	for (index in gray.indices) {
		if (gray[index] <= cut) continue
		bright++
		val x = index % width
		val y = index / width
		val sums = intArrayOf(x + y, x - y, x + y, x - y)
		for (corner in 0 until 4) {
			val better = if (corner == 0 || corner == 3) sums[corner] < extremes[corner] else sums[corner] > extremes[corner]
			if (better) {
				extremes[corner] = sums[corner]
				at[corner] = index
			}
		}
	}
	if (bright < gray.size / 5 || bright > gray.size * 49 / 50) return null
	return QuadCorners(at.map { Corner((it % width) / (width - 1f), (it / width) / (height - 1f)) })
}

/** The part of [bitmap] inside [quad], straightened into a rectangle. */
private fun straighten(bitmap: Bitmap, quad: QuadCorners): Bitmap {
	val points = quad.corners().flatMap { listOf(it.x * bitmap.width, it.y * bitmap.height) }.toFloatArray()
	fun side(a: Int, b: Int) = hypot(points[2 * a] - points[2 * b], points[2 * a + 1] - points[2 * b + 1])
	val width = max(1f, (side(0, 1) + side(3, 2)) / 2)
	val height = max(1f, (side(0, 3) + side(1, 2)) / 2)
	val matrix = Matrix().apply { setPolyToPoly(points, 0, floatArrayOf(0f, 0f, width, 0f, width, height, 0f, height), 0, 4) }
	return Bitmap.createBitmap(width.toInt(), height.toInt(), Bitmap.Config.ARGB_8888).also {
		Canvas(it).drawBitmap(bitmap, matrix, Paint(Paint.FILTER_BITMAP_FLAG))
	}
}

/** [bitmap] with [filter] applied: AUTO stretches the contrast, GRAYSCALE drops colour, BLACK_WHITE thresholds. */
private fun applyFilter(bitmap: Bitmap, filter: PageFilter): Bitmap {
	if (filter == PageFilter.ORIGINAL) return bitmap
	val width = bitmap.width
	val height = bitmap.height
	val pixels = IntArray(width * height).also { bitmap.getPixels(it, 0, width, 0, 0, width, height) }
	val gray = IntArray(pixels.size) { luminance(pixels[it]) }
	val sorted = gray.sortedArray()
	val low = sorted[sorted.size / 100]
	val high = max(low + 1, sorted[sorted.size - 1 - sorted.size / 100])
	val cut = threshold(gray)
	fun stretch(value: Int) = ((value - low) * 255 / (high - low)).coerceIn(0, 255)
	for (index in pixels.indices) {
		val pixel = pixels[index]
		pixels[index] = when (filter) {
			PageFilter.GRAYSCALE -> gray[index].let { (255 shl 24) or (it shl 16) or (it shl 8) or it }
			PageFilter.BLACK_WHITE -> if (gray[index] > cut) -1 else -16777216
			else -> (255 shl 24) or (stretch(pixel shr 16 and 255) shl 16) or (stretch(pixel shr 8 and 255) shl 8) or stretch(pixel and 255)
		}
	}
	return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
}

/** Renders a page: the photo [source] cropped to [quad], turned by [rotation] degrees and filtered, as a JPEG at [output]. */
fun processAndSaveImage(source: File, filter: PageFilter, rotation: Int, output: File, quad: QuadCorners?) {
	var bitmap = decode(source, 2480)
	if (quad != null) bitmap = straighten(bitmap, quad)
	if (rotation % 360 != 0) {
		bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, Matrix().apply { postRotate(rotation.toFloat()) }, true)
	}
	output.parentFile?.mkdirs()
	output.outputStream().use { applyFilter(bitmap, filter).compress(Bitmap.CompressFormat.JPEG, 90, it) }
}
