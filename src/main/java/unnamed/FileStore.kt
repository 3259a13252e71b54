package unnamed

import com.scanmate.app.core.database.HistoryEntity
import java.io.File

/** The history of converted files: a copy of each in [directory], one row each in `history`. */
class FileStore(
	@JvmField val dao: HistoryDao,
	@JvmField val directory: File,
	@JvmField val settings: ImportSettings,
) {
	/** Keeps a copy of [file] made by [tool]; the oldest entries past the history limit go. */
	suspend fun add(file: File, tool: String) = FileImporter(file, this, tool).run()

	/** Keeps an exported [file] (named after its title already); its path in the history, in the compiled form. */
	@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
	fun saveFile(file: File, title: String, continuation: Any?): Any? =
		(suspend { FileImporter(file, this, "PDF").run() } as (Any?) -> Any?)(continuation)

	/** Removes the entry and its copy. */
	suspend fun delete(entry: HistoryEntity) {
		File(entry.path).parentFile?.deleteRecursively()
		dao.delete(entry.id)
	}

	/** Removes every entry and its copy. */
	suspend fun clear() {
		directory.deleteRecursively()
		dao.deleteAll()
	}
}
