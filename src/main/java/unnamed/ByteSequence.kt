package unnamed

/** A protobuf ByteString as escapeBytes reads it: its size and its bytes. */
class ByteSequence(private val bytes: ByteArray) {
	fun size(): Int = bytes.size

	fun byteAt(index: Int): Byte = bytes[index]
}
