package unnamed

import java.io.File

object hu0 {
	/** Copies [source] to [target]; an existing target is not overwritten. */
	@JvmStatic
	fun O(source: File, target: File): File = source.copyTo(target)

	/** The text of [file] (UTF-8). */
	@JvmStatic
	fun S(file: File): String = file.readText()

	/** Writes [text] to [file] (UTF-8), replacing what it held. */
	@JvmStatic
	fun U(file: File, text: String) = file.writeText(text)
}
