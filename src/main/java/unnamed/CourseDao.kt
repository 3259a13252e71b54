package unnamed

import androidx.room.RoomDatabase
import com.scanmate.app.core.database.CourseEntity
import kotlinx.coroutines.flow.Flow

/** The DAO of `courses`. */
class CourseDao(@JvmField val database: RoomDatabase) {
	val db: RoomDatabase get() = database

	suspend fun find(id: String): CourseEntity? = DatabaseCalls.runQuery(DatabaseTask(id, 0), database, true, false) as CourseEntity?

	/** Clears the course from its documents; the documents stay. */
	suspend fun unlink(id: String) {
		DatabaseCalls.runQuery(DatabaseTask(id, 1), database, false, true)
	}

	/** All courses by code. */
	@Suppress("UNCHECKED_CAST")
	fun courses(): Flow<List<CourseEntity>> = DatabaseCalls.queryFlow(database, arrayOf("courses"), DispatchFunction(6)) as Flow<List<CourseEntity>>
}
