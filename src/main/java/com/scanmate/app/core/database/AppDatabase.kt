package com.scanmate.app.core.database

import androidx.room.RoomDatabase

/** The app's Room database; Room builds its generated AppDatabase_Impl. */
abstract class AppDatabase : RoomDatabase()
