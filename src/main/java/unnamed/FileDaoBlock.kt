package unnamed

import com.scanmate.app.core.database.HistoryEntity

/** Inserts a history row on the connection it is given. */
class FileDaoBlock(private val dao: HistoryDao, private val entry: HistoryEntity, private val kind: Int) : Function1<Any?, Any?> {
	override fun invoke(db: Any?): Any? {
		dao.insertAdapter.insert((db as SupportDatabase).connection, entry)
		return Unit
	}
}
