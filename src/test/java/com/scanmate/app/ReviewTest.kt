/*
 * Drives the whole app under Robolectric to check the document review screen from start to finish:
 * filtering, reordering, deleting, adding a camera page, editing info, exporting, OCR, splitting
 * and searching, plus corner-drag cropping. Each test seeds a document with importImagesAsDocument
 * and opens it from the main list. It acts only through visible text, content descriptions and
 * tags. It then checks the result in the DAO rows, the files on disk and the detail view model's
 * state. The helpers share the compose rule and the app container. Polling waits are used because
 * the screen and storage update asynchronously.
 */
package com.scanmate.app

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.scanmate.app.core.database.PageEntity
import com.scanmate.app.core.database.PageFilter
import com.tom_roush.pdfbox.pdmodel.PDDocument
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import androidx.lifecycle.ViewModelProvider
import unnamed.CoverInfo
import unnamed.DocumentDetailState
import unnamed.DocumentDetailViewModel
import unnamed.CoverKind
import unnamed.CoverRenderStep
import unnamed.ScanRepository
import unnamed.UserProfile
import unnamed.importImagesAsDocument
import java.io.File

/**
 * Native graphics make the Canvas drawing and JPEG compression produce real pixels, which the OCR
 * and crop assertions depend on; the qualifier sets a 1000dp-tall screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h1000dp")
class ReviewTest {
	/**
	 * The init block is declared before the properties below, so it runs first: the settings store
	 * and FileProvider cache are reset before the compose rule is built and before the container
	 * is fetched.
	 */
	init {
		freshProcess()
	}

	@get:Rule
	val compose = createEmptyComposeRule()

	private val app = ApplicationProvider.getApplicationContext<ScanMateApp>()
	private val container = app.container
	/**
	 * Page rows are read straight from storage here, so assertions see what was persisted rather
	 * than what the screen shows.
	 */
	private val pages = container.storage.pageDao

	/** A photo of a white sheet on a dark table, with [word] printed on it. */
	private fun photo(file: File, word: String): File {
		// The 600×800 image is dark grey with a white sheet inset 60px on every side (60..540 by
		// 60..740), so the sheet is 480×680. The word is drawn black at 72px on baseline y=420.
		val bitmap = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888)
		Canvas(bitmap).apply {
			drawColor(Color.DKGRAY)
			drawRect(60f, 60f, 540f, 740f, Paint().apply { color = Color.WHITE })
			drawText(word, 110f, 420f, Paint().apply { textSize = 72f; color = Color.BLACK })
		}
		// This creates the "in" or "camera" folder on first use; a file with no parent fails on
		// the !! instead.
		file.parentFile!!.mkdirs()
		file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
		return file
	}

	/** Opens document [title] from the main route. */
	private fun open(title: String): ActivityScenario<MainActivity> {
		// Completing onboarding before launch makes the app start on the main list rather than the
		// profile form.
		runBlocking { container.settingsRepository.completeOnboarding(UserProfile("Ada")) }
		// The caller owns the returned scenario and must close it; the title is clicked only once
		// it shows in the list.
		return ActivityScenario.launch(MainActivity::class.java).also {
			waitFor(title)
			compose.onNodeWithText(title).performClick()
		}
	}

	/**
	 * fetchSemanticsNodes returns an empty list instead of failing when nothing matches, so the
	 * wait can poll for up to 20 seconds.
	 */
	private fun waitFor(text: String) = compose.waitUntil(20_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

	private fun click(text: String) {
		waitFor(text)
		// onNodeWithText fails when several nodes match, so each text clicked through this helper
		// must be unique on screen at that moment.
		compose.onNodeWithText(text).performClick()
		compose.waitForIdle()
	}

	/**
	 * Pages are found by content descriptions that start at 1, so page(3) is the third page in the
	 * current order.
	 */
	private fun page(index: Int) = compose.onNodeWithContentDescription("Page $index").also { compose.waitForIdle() }

	/**
	 * Rows come back in position order, as DataLayerTest checks for pages().
	 */
	private fun rows(id: String) = runBlocking { pages.pages(id) }

	/** Waits for [check], running the main looper's due work (a resumed coroutine) on the way. */
	private fun until(check: () -> Boolean) = compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); check() }

	@Test
	fun reviewFiltersMovesDeletesAddsExportsAndReadsPages() {
		val words = listOf("ALPHA", "BRAVO", "CHARLIE")
		// The three photos become pages in this order, so before[0..2] are ALPHA, BRAVO and
		// CHARLIE.
		val id = runBlocking {
			importImagesAsDocument(container, words.map { Uri.fromFile(photo(File(app.cacheDir, "in/$it.jpg"), it)) }, "Lecture")
		}
		var scenario = open("Lecture")
		waitFor("Cover page")
		(1..3).forEach { page(it).assertExists() }
		val before = rows(id)

		// With the third page selected, a plain "Greyscale" applies to every page. Each row must
		// both carry GRAYSCALE and point at a processed file that none of the earlier rows used.
		page(3).performClick()
		click("Greyscale")
		until { rows(id).all { it.filter == PageFilter.GRAYSCALE && it.processedPath !in before.map { it.processedPath } } }
		// "This page only" narrows the next filter to the selected page, so only the third row
		// becomes BLACK_WHITE.
		click("This page only")
		click("Black & white")
		until { rows(id).map { it.filter } == listOf(PageFilter.GRAYSCALE, PageFilter.GRAYSCALE, PageFilter.BLACK_WHITE) }
		// Reopening the document shows that the filters and processed files come from storage, not
		// from the screen's memory.
		scenario.close()
		scenario = open("Lecture")
		waitFor("Cover page")
		assertEquals(listOf(PageFilter.GRAYSCALE, PageFilter.GRAYSCALE, PageFilter.BLACK_WHITE), rows(id).map { it.filter })
		assertTrue(rows(id).all { File(it.processedPath).exists() })

		page(3).performClick()
		// A move runs to its end, and the screen shows its order, before the next action is taken.
		val vm = { var model: DocumentDetailViewModel? = null; scenario.onActivity { model = ViewModelProvider(it.navController.currentBackStackEntry!!)[DocumentDetailViewModel::class.java] }; model!! }
		// This yields null while an operation is in progress, so the waits below only match a
		// settled order.
		val shown = { (vm().documentFlow.value as DocumentDetailState).takeUnless { it.inProgress }?.items?.map { (it as PageEntity).id } }
		// The selected page moves along with the move: starting from [A, B, C] with C selected,
		// one move gives [A, C, B] and a second gives [C, A, B].
		click("Move left")
		until { shown() == listOf(before[0].id, before[2].id, before[1].id) }
		click("Move left")
		until { shown() == listOf(before[2].id, before[0].id, before[1].id) }
		// Delete removes the selected page, C, leaving A and B in that order.
		click("Delete")
		until { rows(id).map { it.id } == listOf(before[0].id, before[1].id) }

		click("Add page")
		// The camera intent carries an output Uri. The test writes a DELTA photo into cache/camera
		// under that Uri's last segment and then returns RESULT_OK, standing in for the camera.
		scenario.onActivity {
			val request = shadowOf(it).nextStartedActivityForResult
			val output = request.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
			photo(File(File(app.cacheDir, "camera"), output.lastPathSegment!!), "DELTA")
			shadowOf(it).receiveResult(request.intent, Activity.RESULT_OK, null)
		}
		// Both the page rows and the document's stored page count have to reach 3.
		until { rows(id).size == 3 && container.storage.documentDao.let { dao -> runBlocking { dao.find(id)!!.pageCount } } == 3 }

		runBlocking {
			// Running the cover step with course code PHY101 here is what leaves a PHY101 course
			// for the Info sheet to offer further down.
			val cover = CoverInfo("", "", CoverKind.ASSIGNMENT, "", "PHY101", "Physics", "", "", "", "", "", "", "", "", "", "", false, false)
			CoverRenderStep(ScanRepository(container.settingsRepository, container.documents, container.storage.courseDao), null, 0).invoke(cover)
		}
		page(1).performClick()
		click("Info")
		// The title is cleared before saving, yet the assertion below expects "Lecture": an empty
		// title keeps the old one, while the type and course still change.
		compose.onNodeWithText("Title").performTextClearance()
		click("Notes")
		click("PHY101")
		click("Save")
		until { runBlocking { container.storage.documentDao.find(id)!! }.type == "NOTES" }
		val document = runBlocking { container.storage.documentDao.find(id)!! }
		assertEquals("Lecture", document.title)
		assertEquals("PHY101", runBlocking { container.storage.courseDao.find(document.courseId!!)!!.code })
		click("Info")
		compose.onNodeWithText("Title").performTextClearance()
		compose.onNodeWithText("Title").performTextInput("Physics notes")
		click("Save")
		until { runBlocking { container.storage.documentDao.find(id)!!.title } == "Physics notes" }

		click("Save as PDF")
		waitFor(app.getString(R.string.export_save_device))
		// Exactly one PDF must exist in the history directory, and it has the three current pages.
		val exported = container.history.directory.walk().single { it.extension == "pdf" }
		assertEquals(3, PDDocument.load(exported).use { it.numberOfPages })
		click(app.getString(R.string.export_save_device))
		val copy = File(app.cacheDir, "picked.pdf")
		// The device-save picker is answered with a file Uri in the cache, so the copy can be
		// opened and counted afterwards.
		scenario.onActivity {
			val request = shadowOf(it).nextStartedActivityForResult
			shadowOf(it).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(copy)))
		}
		// The save option disappearing marks the end of the copy.
		until { compose.onAllNodesWithText(app.getString(R.string.export_save_device)).fetchSemanticsNodes().isEmpty() }
		assertEquals(3, PDDocument.load(copy).use { it.numberOfPages })

		click(app.getString(R.string.ocr_start))
		// Copy all copies the text that the screen's state shows, which can lag the rows.
		until { (vm().documentFlow.value as DocumentDetailState).items.let { it.size == 3 && it.all { page -> (page as PageEntity).ocrText != null } } }
		click(app.getString(R.string.ocr_copy_all))
		var clip = ""
		scenario.onActivity { clip = it.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString() }
		// After the move, delete and add, the pages are ALPHA, BRAVO and DELTA, so each word must
		// appear in the clip; the clip itself is the failure message.
		assertTrue(clip, listOf("BRAVO", "ALPHA", "DELTA").all { it in clip })
		// Going back leaves the OCR view, so the page tiles can be clicked again.
		scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
		page(3).performClick()
		// Splitting at the third page moves DELTA into a new document titled "Physics notes (2)",
		// together with its OCR text. The original keeps two pages.
		click("Split")
		until { rows(id).size == 2 && runBlocking { container.storage.documentDao.find(id)!!.pageCount } == 2 }
		val split = runBlocking { container.storage.documentDao.documentsWithCover().first() }.single { it.document.title == "Physics notes (2)" }.document
		assertTrue("DELTA" in rows(split.id).single().ocrText!!)
		assertEquals(1, split.pageCount)
		// Back on the main list, searching for "bravo" in lower case finds the renamed document
		// through its OCR text.
		scenario.onActivity { it.navController.popBackStack() }
		waitFor("Search")
		compose.onNodeWithText("Search").performTextInput("bravo")
		compose.waitUntil(10_000) { compose.onAllNodesWithText("Physics notes").fetchSemanticsNodes().isNotEmpty() }
		scenario.close()
	}

	@Test
	fun draggedCornersCropThePageAndAreKept() {
		// An empty word gives a blank sheet, because only the crop is under test.
		val id = runBlocking { importImagesAsDocument(container, listOf(Uri.fromFile(photo(File(app.cacheDir, "in/sheet.jpg"), ""))), "Sheet") }
		val before = rows(id).single()
		// Only the bounds are decoded, and the width times the height gives the pixel count
		// without loading the image.
		val size = { path: String -> BitmapFactory.Options().apply { inJustDecodeBounds = true; BitmapFactory.decodeFile(path, this) }.let { it.outWidth * it.outHeight } }
		val area = size(before.processedPath)
		val scenario = open("Sheet")
		click("Crop")
		// assertIsEnabled throws until Save is enabled, so runCatching turns it into a poll while
		// the crop screen gets ready.
		compose.waitUntil(10_000) { runCatching { compose.onNodeWithText("Save").assertIsEnabled() }.isSuccess }
		// Each swipe drags a corner 60px inward, from top-left and from bottom-right, so the quad
		// shrinks.
		compose.onNodeWithTag("crop").performTouchInput {
			swipe(Offset(0f, 0f), Offset(60f, 60f))
			swipe(Offset(width.toFloat(), height.toFloat()), Offset(width - 60f, height - 60f))
		}
		click("Save")
		until { rows(id).single().cropQuad != before.cropQuad }
		val after = rows(id).single()
		// The stored quad holds four points separated by ';'.
		assertEquals(4, after.cropQuad!!.split(';').size)
		assertNotEquals(before.processedPath, after.processedPath)
		// The new processed image must be non-empty and smaller in area than the uncropped one.
		assertTrue(size(after.processedPath) in 1 until area)
		waitFor("Cover page")
		scenario.close()
	}
}
