/*
 * Writes the history table. insertAdapter binds a HistoryEntity into an INSERT OR REPLACE, and
 * delete and deleteAll run their SQL through DatabaseCalls.runQuery.
 */
package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement
import com.scanmate.app.core.database.HistoryEntity

/** The DAO of `history`. */
class HistoryDao(@JvmField val database: RoomDatabase) {
	@JvmField
	val insertAdapter = object : EntityInsertAdapter<HistoryEntity>() {
		override fun createQuery() =
			"INSERT OR REPLACE INTO `history` (`id`,`tool`,`fileName`,`path`,`sizeBytes`,`createdAt`) VALUES (?,?,?,?,?,?)"

		override fun bind(statement: SQLiteStatement, entity: HistoryEntity) {
			// Indices 1 to 6 follow createQuery's column order; sizeBytes and createdAt go as
			// longs, the rest as text.
			statement.bindText(1, entity.id)
			statement.bindText(2, entity.tool)
			statement.bindText(3, entity.fileName)
			statement.bindText(4, entity.path)
			statement.bindLong(5, entity.sizeBytes)
			statement.bindLong(6, entity.createdAt)
		}
	}

	suspend fun delete(id: String) {
		// use closes the statement even when running it throws. An id that matches no row removes
		// nothing.
		DatabaseCalls.runQuery({ db ->
			(db as wn2).T("DELETE FROM history WHERE id = ?").use { it.D(1, id); it.L() }
		}, database, false, true)
	}

	suspend fun deleteAll() {
		DatabaseCalls.runQuery({ db -> (db as wn2).T("DELETE FROM history").use { it.L() } }, database, false, true)
	}
}
