/*
 * Tests the Room storage layer directly. It checks the document and page queries, the live
 * document list, schema validation, page removal on document delete, course ordering and
 * unlinking, and history trimming. Page inserts and raw SQL go through performSuspending, which
 * supplies a database connection to the block. Each test runs under runBlocking on a store emptied
 * by freshProcess.
 */
package unnamed

import androidx.room.util.performSuspending
import androidx.sqlite.execSQL
import androidx.test.core.app.ApplicationProvider
import com.scanmate.app.ScanMateApp
import com.scanmate.app.core.database.DocumentEntity
import com.scanmate.app.core.database.PageEntity
import com.scanmate.app.freshProcess
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
	init {
		freshProcess()
	}

	private val container = ApplicationProvider.getApplicationContext<ScanMateApp>().container
	private val db = container.storage

	/**
	 * Only the id, title, update time and thumbnail vary; the other required columns get fixed
	 * values.
	 */
	private fun document(id: String, title: String, updatedAt: Long, thumbPath: String? = null) =
		DocumentEntity(id, title, 1L, updatedAt, 0, 0L, thumbPath = thumbPath)

	/**
	 * Original and processed paths are built from the id under /o and /p, so cover paths can be
	 * predicted as /p/<id>.jpg.
	 */
	private fun page(id: String, documentId: String, position: Int, ocrText: String? = null) =
		PageEntity(id, documentId, position, "/o/$id.jpg", "/p/$id.jpg", ocrText = ocrText)

	private suspend fun insertPages(vararg pages: PageEntity) =
		performSuspending(db, false, true) { db.pageDao.insertPages(it, pages.toList()) }

	@Test
	fun documentQueriesReturnWhatTheirSqlSays() = runBlocking {
		db.documentDao.insert(document("a", "Physics notes", updatedAt = 10, thumbPath = "/t/a.jpg"))
		db.documentDao.insert(document("b", "Lab report", updatedAt = 20))
		db.documentDao.insert(document("c", "Empty", updatedAt = 5))
		// b2 (position 1) is inserted before b1 (position 0), so the ordered result below shows
		// that pages() sorts by position.
		insertPages(page("b2", "b", 1), page("b1", "b", 0, ocrText = "Ohm's law measured"), page("a1", "a", 0))

		// Search returns document ids. It matches OCR text regardless of case ("ohm" finds
		// "Ohm's") and matches titles ("physics").
		assertEquals(listOf("b"), db.documentDao.search("ohm"))
		assertEquals(listOf("a"), db.documentDao.search("physics"))
		assertEquals(emptyList<String>(), db.documentDao.search("chemistry"))
		assertEquals("Lab report", db.documentDao.find("b")?.title)
		assertNull(db.documentDao.find("missing"))
		assertEquals(listOf("b1", "b2"), db.pageDao.pages("b").map { it.id })

		val covers = db.documentDao.documentsWithCover().first()
		// Documents are listed by descending update time: b at 20, a at 10, c at 5.
		assertEquals(listOf("b", "a", "c"), covers.map { it.document.id })
		// The cover is the first page's processed path, not the thumbPath; a document with no
		// pages has a null cover.
		assertEquals(listOf("/p/b1.jpg", "/p/a1.jpg", null), covers.map { it.coverPath })
	}

	@Test
	fun theDocumentListFollowsChanges() = runBlocking {
		// An unlimited channel means the collector never waits on send.
		val lists = Channel<List<String>>(Channel.UNLIMITED)
		val collecting = launch(Dispatchers.IO) {
			db.documentDao.documentsWithCover().collect { list -> lists.send(list.map { it.document.id }) }
		}
		// The first emission is the empty table, and each insert then produces a new list.
		assertEquals(emptyList<String>(), withTimeout(5_000) { lists.receive() })
		db.documentDao.insert(document("a", "Notes", updatedAt = 1))
		assertEquals(listOf("a"), withTimeout(5_000) { lists.receive() })
		// Without this cancel, runBlocking would wait for ever on the endless collecting child.
		collecting.cancel()
	}

	@Test
	fun theCreatedTablesMatchTheSchema() = runBlocking {
		val result = performSuspending(db, true, false) { DatabaseSchemaDelegate(db).onValidateSchema(it) }
		// On failure, the message shows the expected schema against the one found.
		assertTrue(result.expectedFoundMsg, result.isValid)
	}

	@Test
	fun deletingADocumentDeletesItsPages() = runBlocking {
		db.documentDao.insert(document("a", "Notes", updatedAt = 1))
		insertPages(page("a1", "a", 0), page("a2", "a", 1))
		db.documentDao.delete("a")
		assertNull(db.documentDao.find("a"))
		assertEquals(0, db.pageDao.pages("a").size)
	}

	@Test
	fun coursesAreListedByCodeAndUnlinkedFromTheirDocuments() = runBlocking {
		// The second course omits the teacher column, so that column must accept missing values.
		performSuspending(db, false, true) { connection ->
			connection.execSQL("INSERT INTO courses (id, code, title, teacher) VALUES ('p', 'PHY101', 'Physics', 'Dr. Rahman')")
			connection.execSQL("INSERT INTO courses (id, code, title) VALUES ('c', 'CSE110', 'Programming')")
		}
		db.documentDao.insert(document("a", "Notes", updatedAt = 1).copy(courseId = "p"))
		// Courses are listed by code, so CSE110 comes before PHY101.
		assertEquals(listOf("CSE110", "PHY101"), db.courseDao.courses().first().map { it.code })
		assertEquals("Dr. Rahman", db.courseDao.find("p")?.teacher)
		db.courseDao.unlink("p")
		assertNull(db.documentDao.find("a")?.courseId)
	}

	@Test
	fun historyKeepsTheNewestFilesUpToTheLimit() = runBlocking {
		// The history limit is stored as 2 before any file is added.
		si1.t(container.settingsRepository.dataStore) { it[SettingsRepository.historyLimitKey] = 2 }
		val work = File(container.files.context.cacheDir, "made").apply { mkdirs() }
		for (name in listOf("one.pdf", "two.pdf", "three.pdf")) {
			container.history.add(File(work, name).apply { writeText(name) }, "COMPRESS")
			// The short pause gives each file a later time than the one before, so "newest" is
			// unambiguous.
			Thread.sleep(2)
		}
		// The empty file is added last, yet it is not among the kept rows.
		container.history.add(File(work, "empty.pdf").apply { writeText("") }, "COMPRESS")

		val rows = DatabaseCalls.runQuery(DispatchFunction(15), db, true, false) as List<*>
		val kept = rows.map { it as com.scanmate.app.core.database.HistoryEntity }
		assertEquals(listOf("three.pdf", "two.pdf"), kept.map { it.fileName })
		// Every kept row points at a file whose content is its own name, and the directory holds
		// only those two files.
		assertTrue(kept.all { File(it.path).readText() == it.fileName })
		assertEquals(2, container.history.directory.listFiles()!!.size)
	}
}
