package unnamed

import java.io.Closeable

/** androidx.sqlite's SupportSQLiteProgram as the code writes it (bindBlob takes the value first). */
interface ProgramBinding : Closeable {
	fun bindBlob(value: ByteArray, index: Int)

	fun bindNull(index: Int)

	fun bindLong(index: Int, value: Long)

	fun bindString(index: Int, value: String)

	fun bindDouble(index: Int, value: Double)
}
