/*
 * Reads and writes rows of the `pages` table through Room, and sets a document's page count in
 * `documents`. Writes run in performSuspending with isReadOnly false and inTransaction true, and
 * reads with isReadOnly true and inTransaction false. Inserts go through an adapter that binds a
 * PageEntity's ten columns in the order the INSERT names them. Looking up one page takes two
 * queries: the page's documentId first, then every page of that document through pages().
 * parseFilter reverses how the filter column is stored.
 */
package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.scanmate.app.core.database.PageEntity
import com.scanmate.app.core.database.PageFilter

/** The DAO of `pages`. */
class ApiService(@JvmField val database: RoomDatabase) {
	private val insertAdapter = object : EntityInsertAdapter<PageEntity>() {
		// With OR REPLACE, a row that clashes with an existing key is replaced instead of failing
		// the insert.
		override fun createQuery() =
			"INSERT OR REPLACE INTO `pages` (`id`,`documentId`,`position`,`originalPath`,`processedPath`,`filter`,`rotation`,`cropQuad`,`ocrText`,`ocrLines`) VALUES (?,?,?,?,?,?,?,?,?,?)"

		override fun bind(statement: SQLiteStatement, entity: PageEntity) {
			statement.bindText(1, entity.id)
			statement.bindText(2, entity.documentId)
			statement.bindLong(3, entity.position.toLong())
			statement.bindText(4, entity.originalPath)
			statement.bindText(5, entity.processedPath)
			// The filter is stored by its enum name, and parseFilter maps it back by exact name,
			// so renaming an entry makes stored rows throw IllegalArgumentException when read.
			statement.bindText(6, entity.filter.name)
			statement.bindLong(7, entity.rotation.toLong())
			// Only cropQuad, ocrText and ocrLines may be null; the other seven columns are always
			// bound as values.
			statement.bindTextOrNull(8, entity.cropQuad)
			statement.bindTextOrNull(9, entity.ocrText)
			statement.bindTextOrNull(10, entity.ocrLines)
		}
	}

	fun insertPages(connection: SQLiteConnection, pages: List<PageEntity>) = insertAdapter.insert(connection, pages)

	/** The document's pages in page order. */
	@Suppress("UNCHECKED_CAST")
	suspend fun pages(documentId: String): List<PageEntity> =
		DatabaseCalls.runQuery(DatabaseTask(documentId, this), database, true, false) as List<PageEntity>

	/** Sets the page count and the change time of document [documentId]. */
	suspend fun updatePageCount(documentId: String, count: Int, updatedAt: Long) {
		performSuspending(database, false, true) { connection ->
			connection.prepare("UPDATE documents SET pageCount = ?, updatedAt = ? WHERE id = ?").use {
				it.bindLong(1, count.toLong())
				it.bindLong(2, updatedAt)
				it.bindText(3, documentId)
				it.step()
			}
		}
	}

	/** The page [id], found among its document's pages. */
	suspend fun page(id: String): PageEntity? {
		val documentId = performSuspending(database, true, false) { connection ->
			connection.prepare("SELECT documentId FROM pages WHERE id = ?").use { if (it.apply { bindText(1, id) }.step()) it.getText(0) else null }
		}
		// If no row has this id, or the document's pages do not include it, the result is null.
		return documentId?.let { pages(it) }?.firstOrNull { it.id == id }
	}

	/** Deletes the row of page [id]. */
	suspend fun deletePage(id: String) {
		performSuspending(database, false, true) { connection ->
			connection.prepare("DELETE FROM pages WHERE id = ?").use {
				it.bindText(1, id)
				it.step()
			}
		}
	}

	companion object {
		@JvmStatic
		fun parseFilter(value: String): PageFilter = PageFilter.entries.firstOrNull { it.name == value }
			?: throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
	}
}
