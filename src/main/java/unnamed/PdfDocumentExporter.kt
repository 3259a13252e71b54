package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.ui.Alignment
import java.io.File
import java.io.IOException
import kotlin.math.max

/** The alignments the settings widgets use, and the downscaled decoding of a page image for PDF export. */
object PdfDocumentExporter {
	@JvmField
	val alignTop = VerticalAlign(Alignment.Top)

	@JvmField
	val alignCenterHorizontally = HorizontalAlign(Alignment.CenterHorizontally)

	@JvmField
	val alignCenter = BoxAlign(Alignment.Center)

	@JvmField
	val alignStart = HorizontalAlign(Alignment.Start)

	@JvmField
	val alignCenterVertically = VerticalAlign(Alignment.CenterVertically)

	/**
	 * Decodes [file] so that its longer side is at most [maxDim] pixels (a power-of-two subsample, then an exact
	 * scale); a smaller image keeps its size.
	 */
	@JvmStatic
	fun loadBitmap(file: File, maxDim: Int): Bitmap {
		val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
		BitmapFactory.decodeFile(file.path, bounds)
		val longSide = max(bounds.outWidth, bounds.outHeight)
		var sample = 1
		while (longSide / (sample * 2) >= maxDim) sample *= 2
		val decoded = BitmapFactory.decodeFile(file.path, BitmapFactory.Options().apply { inSampleSize = sample })
			?: throw IOException("Cannot decode image: $file")
		val decodedLong = max(decoded.width, decoded.height)
		if (decodedLong <= maxDim) return decoded
		val scale = maxDim.toFloat() / decodedLong
		val scaled = Bitmap.createScaledBitmap(decoded, (decoded.width * scale).toInt().coerceAtLeast(1), (decoded.height * scale).toInt().coerceAtLeast(1), true)
		if (scaled !== decoded) decoded.recycle()
		return scaled
	}

	@JvmField
	val topStartAlignment = BoxAlign(Alignment.TopStart)
}
