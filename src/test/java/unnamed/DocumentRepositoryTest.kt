/*
 * Checks replacePdf on a document row that points at a one-page source PDF. The transform receives
 * the source as its input and writes a version with one more page. Afterwards current.pdf is the
 * document's PDF and no current.tmp remains. The row's page count and size match the new file. The
 * old thumbnail is replaced by a new file and deleted.
 */
package unnamed

import androidx.test.core.app.ApplicationProvider
import com.scanmate.app.ScanMateApp
import com.scanmate.app.core.database.DocumentEntity
import com.scanmate.app.freshProcess
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DocumentRepositoryTest {
	init {
		freshProcess()
	}

	private val container = ApplicationProvider.getApplicationContext<ScanMateApp>().container

	@Test
	fun replacePdfSwitchesToCurrentPdfAndRefreshesTheRow() = runBlocking {
		val dir = container.files.documentDir("doc1")
		val source = File(dir, "source.pdf")
		PDDocument().use { it.addPage(PDPage()); it.save(source) }
		val oldThumb = File(dir, "thumb.jpg").apply { writeText("old") }
		container.storage.documentDao.insert(
			DocumentEntity("doc1", "Notes", 1L, 1L, 1, source.length(), sourcePdfPath = source.path, thumbPath = oldThumb.path),
		)

		var input: File? = null
		container.documents.replacePdf("doc1") { from, to ->
			input = from
			PDDocument.load(from).use { it.addPage(PDPage()); it.save(to) }
		}

		val current = File(dir, "current.pdf")
		assertEquals(source, input)
		assertEquals(current, container.documents.getPdfFile("doc1"))
		assertFalse(File(dir, "current.tmp").exists())
		val row = container.storage.documentDao.find("doc1")!!
		assertEquals(2, row.pageCount)
		assertEquals(current.length(), row.sizeBytes)
		assertNotEquals(oldThumb.path, row.thumbPath)
		assertTrue(File(row.thumbPath!!).exists())
		assertFalse(oldThumb.exists())
	}
}
