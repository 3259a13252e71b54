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

	/** Adds [course], or replaces the course of its id. */
	suspend fun insert(course: CourseEntity) {
		DatabaseCalls.runQuery({ db ->
			(db as SupportDatabase).connection.prepare(
				"INSERT OR REPLACE INTO courses (id, code, title, teacher, teacherDesignation, semester) VALUES (?, ?, ?, ?, ?, ?)",
			).use {
				it.bindText(1, course.id)
				it.bindText(2, course.code)
				it.bindText(3, course.title)
				it.bindTextOrNull(4, course.teacher)
				it.bindTextOrNull(5, course.teacherDesignation)
				it.bindTextOrNull(6, course.semester)
				it.step()
			}
		}, database, false, true)
	}
}
