/*
 * Takes a non-empty source file, prepares a new per-import folder under the store's directory,
 * passes source and target to hu0.O, and records the target as a HistoryEntity. It then reads the
 * history list back and deletes each entry that yw.j0 picks from it with the settings limit. It
 * returns the target path, or null when the source is missing or zero bytes.
 */
package unnamed

import com.scanmate.app.core.database.HistoryEntity
import java.io.File
import java.util.UUID

class FileImporter(
    val sourceFile: File,
    val store: FileStore,
    val title: String,
) {
    suspend fun run(): String? {
        val dao = store.dao as HistoryDao
        val directory = store.directory as File
        // This check runs before any mkdirs, so a rejected import leaves no folder behind.
        if (!sourceFile.exists() || sourceFile.length() == 0L) {
            return null
        }
        directory.mkdirs()
        // Each import gets its own folder named by a random id.
        val id = UUID.randomUUID().toString()
        val folder = File(directory, id)
        folder.mkdirs()
        val name = sourceFile.name
        val target = File(folder, name)
        hu0.O(sourceFile, target)
        val fileName = sourceFile.name
        val path = target.path
        val length = target.length()
        val currentTimeMillis = System.currentTimeMillis()
        val entry = HistoryEntity(id, title, fileName, path, length, currentTimeMillis)
        // The insert runs before the list query below, so the new entry is part of what the
        // pruning step sees.
        DatabaseCalls.runQuery(FileDaoBlock(dao, entry, 0), dao.database, false, true)
        val list = DatabaseCalls.runQuery(DispatchFunction(14), dao.database, true, false) as Iterable<HistoryEntity>
        val settings = store.settings as ImportSettings
        val limit = settings.limit()
        for (old in yw.j0(list, limit)) {
            store.delete(old)
        }
        return path
    }
}
