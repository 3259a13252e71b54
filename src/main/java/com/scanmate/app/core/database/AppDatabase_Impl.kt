package com.scanmate.app.core.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegateMarker
import unnamed.ApiService
import unnamed.CacheEditor
import unnamed.ChangeTracker
import unnamed.CourseDao
import unnamed.DatabaseSchemaDelegate
import unnamed.DocumentDao
import unnamed.HistoryDao
import unnamed.SupportDatabase
import unnamed.TrackerConfig

/** The database as Room generates it: schema version 5 (DatabaseSchemaDelegate) and one DAO per table. */
class AppDatabase_Impl : AppDatabase() {
	@JvmField
	val documentDao = DocumentDao(this)

	@JvmField
	val pageDao = ApiService(this)

	@JvmField
	val courseDao = CourseDao(this)

	@JvmField
	val historyDao = HistoryDao(this)

	override fun createOpenDelegate(): RoomOpenDelegateMarker = DatabaseSchemaDelegate(this)

	override fun createInvalidationTracker() = InvalidationTracker(this, "documents", "pages", "courses", "history")

	override fun clearAllTables() = performClear(true, "documents", "pages", "courses", "history")

	/** Sets up Room's change log on an opened connection and hands back the tracker state the schema code reads. */
	fun changeTracker(supportDatabase: SupportDatabase): ChangeTracker {
		internalInitInvalidationTracker(supportDatabase.connection)
		return ChangeTracker(TrackerConfig(true, CacheEditor(TABLE_COUNT)))
	}

	private companion object {
		const val TABLE_COUNT = 4
	}
}
