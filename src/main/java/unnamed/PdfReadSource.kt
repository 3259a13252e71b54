package unnamed

import com.tom_roush.pdfbox.io.RandomAccessRead
import java.io.Closeable

/** PdfBox's RandomAccessRead as the code names it: K rewinds, c reads fully, d is isEOF. */
class PdfReadSource(private val read: RandomAccessRead) : Closeable by read {
	fun read() = read.read()

	fun read(bytes: ByteArray) = read.read(bytes)

	fun read(bytes: ByteArray, offset: Int, length: Int) = read.read(bytes, offset, length)

	fun getPosition() = read.position

	fun peek() = read.peek()

	fun K(count: Int) = read.rewind(count)

	fun c(length: Int): ByteArray = read.readFully(length)

	fun d() = read.isEOF
}
