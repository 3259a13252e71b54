package unnamed

import java.io.File

object hu0 {
	/** Copies [source] to [target]; an existing target is not overwritten. */
	@JvmStatic
	fun O(source: File, target: File): File = source.copyTo(target)
}
