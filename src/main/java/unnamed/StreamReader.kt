/*
 * Reads an InputStream through okio, checking the given timeout before each read.
 */
package unnamed

import okio.Buffer
import okio.Source
import okio.Timeout
import okio.source
import java.io.InputStream

/** okio's source over an InputStream (`InputStream.source()`), with the given timeout. */
class StreamReader(input: InputStream, private val timeout: ReaderConfig) : Source {
	private val source = input.source()

	override fun read(sink: Buffer, byteCount: Long): Long {
		// The check happens before each read, so it does not interrupt a read already blocked
		// inside the stream.
		timeout.throwIfReached()
		return source.read(sink, byteCount)
	}

	override fun timeout(): Timeout = timeout

	/**
	 * Closing this also closes the wrapped input stream.
	 */
	override fun close() = source.close()

	override fun toString(): String = "StreamReader($source)"
}
