package unnamed

import java.util.Locale

object FileInfoFormatter {
	/** A file size for people: 900 B, 12.5 KB, 2.0 MB (1024-based). */
	@JvmStatic
	fun formatSize(bytes: Long): String = when {
		bytes < 1024 -> "$bytes B"
		bytes < 1048576 -> String.format(Locale.ROOT, "%.1f KB", bytes / 1024.0)
		else -> String.format(Locale.ROOT, "%.1f MB", bytes / 1048576.0)
	}
}
