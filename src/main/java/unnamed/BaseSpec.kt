/*
 * Adapts Room's connection-based open delegate to subclasses that work on a SupportDatabase. Each
 * of the seven SQLiteConnection callbacks is final and forwards to the abstract overload of the
 * same name with the connection passed through wn2, so subclasses implement only the
 * SupportDatabase versions and cannot override Room's.
 */
package unnamed

import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection

/** Room's open delegate, handing each connection on as the SupportDatabase that the schema code takes. */
abstract class BaseSpec(version: Int, identityHash: String, legacyIdentityHash: String) :
	RoomOpenDelegate(version, identityHash, legacyIdentityHash) {
	abstract fun createAllTables(supportDatabase: SupportDatabase)

	abstract fun dropAllTables(supportDatabase: SupportDatabase)

	abstract fun onCreate(supportDatabase: SupportDatabase)

	abstract fun onOpen(supportDatabase: SupportDatabase)

	abstract fun onPreMigrate(supportDatabase: SupportDatabase)

	abstract fun onPostMigrate(supportDatabase: SupportDatabase)

	abstract fun onValidateSchema(supportDatabase: SupportDatabase): ValidationOutcome

	/**
	 * The connection goes through wn2 on each call, and this class keeps nothing between
	 * callbacks.
	 */
	final override fun createAllTables(connection: SQLiteConnection) = createAllTables(wn2(connection))

	final override fun dropAllTables(connection: SQLiteConnection) = dropAllTables(wn2(connection))

	final override fun onCreate(connection: SQLiteConnection) = onCreate(wn2(connection))

	final override fun onOpen(connection: SQLiteConnection) = onOpen(wn2(connection))

	final override fun onPreMigrate(connection: SQLiteConnection) = onPreMigrate(wn2(connection))

	final override fun onPostMigrate(connection: SQLiteConnection) = onPostMigrate(wn2(connection))

	/**
	 * The subclass answers with a ValidationOutcome, and only its result field goes back to Room.
	 */
	final override fun onValidateSchema(connection: SQLiteConnection): ValidationResult = onValidateSchema(wn2(connection)).result
}
