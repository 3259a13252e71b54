package unnamed

import com.scanmate.app.core.database.DocumentEntity

/** Inserts [document] on the connection it is given. */
class DocumentWrite(private val dao: DocumentDao, private val document: DocumentEntity, private val kind: Int) : Function1<Any?, Any?> {
	override fun invoke(db: Any?): Any? {
		dao.insertAdapter.insert((db as SupportDatabase).connection, document)
		return Unit
	}
}
