package unnamed

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import kotlinx.coroutines.flow.Flow

/** Room's query runners; each query block gets the connection as a SupportDatabase. */
object DatabaseCalls {
	@JvmStatic
	suspend fun runQuery(block: Function1<Any?, Any?>, database: RoomDatabase, readOnly: Boolean, inTransaction: Boolean): Any? =
		performSuspending(database, readOnly, inTransaction) { connection -> block(wn2(connection)) }

	/** The query's result now and again after every change to [tables]. */
	@JvmStatic
	fun queryFlow(database: RoomDatabase, tables: Array<String>, block: Function1<Any?, Any?>): Flow<Any?> =
		createFlow(database, false, tables) { connection -> block(wn2(connection)) }
}
