/*
 * Reads and writes the `documents` table through Room by handing each task to
 * DatabaseCalls.runQuery with the database and two flags: reads pass true, false and writes pass
 * false, true. Inserts and updates share bindDocument, which fills the thirteen columns in table
 * order. The update binds the id a second time for its WHERE clause. documentsWithCover gives a
 * flow over a query that lists both `documents` and `pages` as its tables.
 */
package unnamed

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement
import com.scanmate.app.core.database.DocumentEntity
import com.scanmate.app.core.database.DocumentWithCover
import kotlinx.coroutines.flow.Flow

/** The DAO of `documents`. */
class DocumentDao(@JvmField val database: RoomDatabase) {
	val db: RoomDatabase get() = database

	@JvmField
	val insertAdapter = object : EntityInsertAdapter<DocumentEntity>() {
		// OR REPLACE makes insert also overwrite an existing row when a unique value such as the
		// id matches, so callers can use it for upserts.
		override fun createQuery() =
			"INSERT OR REPLACE INTO `documents` (`id`,`title`,`createdAt`,`updatedAt`,`pageCount`,`sizeBytes`,`folderId`,`courseId`,`type`,`kind`,`sourcePdfPath`,`thumbPath`,`examTag`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

		override fun bind(statement: SQLiteStatement, entity: DocumentEntity) = bindDocument(statement, entity)
	}

	private val updateAdapter = object : EntityDeleteOrUpdateAdapter<DocumentEntity>() {
		// OR ABORT stops this one statement on a constraint conflict instead of replacing other
		// rows.
		override fun createQuery() =
			"UPDATE OR ABORT `documents` SET `id` = ?,`title` = ?,`createdAt` = ?,`updatedAt` = ?,`pageCount` = ?,`sizeBytes` = ?,`folderId` = ?,`courseId` = ?,`type` = ?,`kind` = ?,`sourcePdfPath` = ?,`thumbPath` = ?,`examTag` = ? WHERE `id` = ?"

		override fun bind(statement: SQLiteStatement, entity: DocumentEntity) {
			bindDocument(statement, entity)
			// The WHERE placeholder is the fourteenth; binding the id both here and at 1 keeps the
			// row's id unchanged while selecting it.
			statement.bindText(14, entity.id)
		}
	}

	suspend fun insert(document: DocumentEntity) {
		DatabaseCalls.runQuery(DocumentWrite(this, document, 0), database, false, true)
	}

	suspend fun update(document: DocumentEntity) {
		DatabaseCalls.runQuery({ db -> updateAdapter.handle((db as SupportDatabase).connection, document) }, database, false, true)
	}

	suspend fun find(id: String): DocumentEntity? = DatabaseCalls.runQuery(DatabaseTask(id, 3), database, true, false) as DocumentEntity?

	/** Ids of the documents whose title or page text contains [query]. */
	@Suppress("UNCHECKED_CAST")
	suspend fun search(query: String): List<String> = DatabaseCalls.runQuery(DatabaseTask(query, 4), database, true, false) as List<String>

	/** Deletes the document; its pages go with it. */
	suspend fun delete(id: String) {
		DatabaseCalls.runQuery(DatabaseTask(id, 6), database, false, true)
	}

	/**
	 * The cast is unchecked because queryFlow is untyped, so task kind 8 must yield
	 * DocumentWithCover lists.
	 */
	@Suppress("UNCHECKED_CAST")
	fun documentsWithCover(): Flow<List<DocumentWithCover>> =
		DatabaseCalls.queryFlow(database, arrayOf("documents", "pages"), DispatchFunction(8)) as Flow<List<DocumentWithCover>>

	/**
	 * Indexes must follow the column order of both queries; nullable columns bind NULL through
	 * bindTextOrNull, and pageCount is widened to Long.
	 */
	private fun bindDocument(statement: SQLiteStatement, entity: DocumentEntity) {
		statement.bindText(1, entity.id)
		statement.bindText(2, entity.title)
		statement.bindLong(3, entity.createdAt)
		statement.bindLong(4, entity.updatedAt)
		statement.bindLong(5, entity.pageCount.toLong())
		statement.bindLong(6, entity.sizeBytes)
		statement.bindTextOrNull(7, entity.folderId)
		statement.bindTextOrNull(8, entity.courseId)
		statement.bindText(9, entity.type)
		statement.bindText(10, entity.kind)
		statement.bindTextOrNull(11, entity.sourcePdfPath)
		statement.bindTextOrNull(12, entity.thumbPath)
		statement.bindTextOrNull(13, entity.examTag)
	}
}

/** Binds [value], or NULL when it is null. */
fun SQLiteStatement.bindTextOrNull(index: Int, value: String?) {
	if (value == null) bindNull(index) else bindText(index, value)
}
