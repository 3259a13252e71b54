/*
 * Tests the main Documents route. It covers importing photos and a PDF through the picker,
 * sorting, searching and opening them, rejecting a file of another type, making a document from
 * the camera, and opening each conversion tool. Activity results are faked through Robolectric
 * shadows once the UI has started a request. Outcomes are read from the UI, the nav back stack and
 * the first emission of the document DAO's documentsWithCover flow. The route helper returns the
 * destination's route pattern, which the tests compare with strings such as review/{documentId}.
 */
package com.scanmate.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import unnamed.AppUtils
import unnamed.ConversionKind
import unnamed.UserProfile
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainRouteTest {
	/**
	 * Runs before the rule and the fields because of declaration order.
	 */
	init {
		freshProcess()
	}

	@get:Rule
	val compose = createEmptyComposeRule()

	private val app = ApplicationProvider.getApplicationContext<ScanMateApp>()
	private val dao = app.container.storage.documentDao

	/**
	 * Onboarding is completed before launch, and the returned scenario is ready once the Documents
	 * text shows.
	 */
	private fun start(): ActivityScenario<MainActivity> {
		runBlocking { app.container.settingsRepository.completeOnboarding(UserProfile("Ada")) }
		return ActivityScenario.launch(MainActivity::class.java).also { waitForText("Documents") }
	}

	private fun waitForText(text: String) = compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

	/**
	 * Blocks for the flow's first emission, a snapshot of the stored documents.
	 */
	private fun titles() = runBlocking { dao.documentsWithCover().first() }

	private fun route(scenario: ActivityScenario<MainActivity>): String {
		var route = ""
		// The pattern of the top back-stack entry, such as main or editor/{pdfId}; it fails if
		// there is no entry.
		scenario.onActivity { route = it.navController.currentBackStackEntry!!.destination.route!! }
		return route
	}

	/** A photo of a white sheet on a dark table. */
	private fun photo(file: File): File {
		// A 240x320 dark grey picture with a white rectangle inset 40 px on each side.
		val bitmap = Bitmap.createBitmap(240, 320, Bitmap.Config.ARGB_8888)
		Canvas(bitmap).apply { drawColor(Color.DKGRAY); drawRect(40f, 40f, 200f, 280f, android.graphics.Paint().apply { color = Color.WHITE }) }
		file.parentFile!!.mkdirs()
		file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
		return file
	}

	private fun pdf(file: File, text: String): File {
		PDDocument().use { document ->
			val page = PDPage().also(document::addPage)
			PDPageContentStream(document, page).use {
				it.beginText(); it.setFont(PDType1Font.HELVETICA, 14f); it.newLineAtOffset(72f, 700f); it.showText(text); it.endText()
			}
			document.save(file)
		}
		return file
	}

	/** Presses [button] and answers the document picker with [files]. */
	private fun pick(scenario: ActivityScenario<MainActivity>, button: String, vararg files: File) {
		compose.onNodeWithText(button).performClick()
		compose.waitForIdle()
		scenario.onActivity {
			val request = shadowOf(it).nextStartedActivityForResult
			// Only files[0] is returned to the app; any further files are ignored.
			val data = Intent().setData(Uri.fromFile(files[0]))
			shadowOf(it).receiveResult(request.intent, Activity.RESULT_OK, data)
		}
		compose.waitForIdle()
	}

	@Test
	fun importedImagesAndPdfBecomeDocumentsThatSortSearchAndOpen() {
		val scenario = start()
		val import = app.getString(R.string.action_import)
		val picks = File(app.cacheDir, "picks")
		val opened = mutableListOf<String>()
		// Two photos and then a PDF, imported one at a time in this order.
		for (file in listOf(photo(File(picks, "beta.jpg")), photo(File(picks, "alpha.jpg")), pdf(File(picks, "gamma notes.pdf"), "Gamma lecture"))) {
			pick(scenario, import, file)
			// The new document opens: a scan in review, a PDF in the editor.
			compose.waitUntil(10_000) { route(scenario) != "main" }
			opened += route(scenario)
			compose.waitForIdle()
			// Pops back to main so the next import starts from the Documents screen.
			scenario.onActivity { it.navController.popBackStack() }
			waitForText("Documents")
		}
		// The photos open in review and the PDF opens in the editor.
		assertEquals(listOf("review/{documentId}", "review/{documentId}", "editor/{pdfId}"), opened)
		// The PDF document is shown by its file name without the extension.
		waitForText("gamma notes")
		// Every imported document must have a cover file that is not empty.
		assertTrue(titles().all { it.coverPath != null && File(it.coverPath!!).length() > 0 })

		// The sort button shows the current order and moves to the next one when clicked: recent,
		// then name, then size.
		compose.onNodeWithText(app.getString(R.string.sort_recent)).performClick()
		waitForText(app.getString(R.string.sort_name))
		// Under name order, alpha must sit above beta.
		assertTrue(compose.onNodeWithText("alpha").fetchSemanticsNode().boundsInRoot.top < compose.onNodeWithText("beta").fetchSemanticsNode().boundsInRoot.top)
		compose.onNodeWithText(app.getString(R.string.sort_name)).performClick()
		waitForText(app.getString(R.string.sort_size))
		// Under size order, the document with the largest sizeBytes must sit above all the others.
		val largest = titles().maxBy { it.document.sizeBytes }.document.title
		assertTrue(titles().filter { it.document.title != largest }.all {
			compose.onNodeWithText(largest).fetchSemanticsNode().boundsInRoot.top < compose.onNodeWithText(it.document.title).fetchSemanticsNode().boundsInRoot.top
		})

		compose.onNodeWithText("Search").performTextInput("gamma")
		// Typing "gamma" must hide alpha; the wait ends once no alpha node remains.
		compose.waitUntil(10_000) { compose.onAllNodesWithText("alpha").fetchSemanticsNodes().isEmpty() }
		compose.onNodeWithText("gamma notes").assertExists()
		// The field now shows "gamma", so it is found by that text to clear it.
		compose.onNodeWithText("gamma").performTextClearance()
		compose.onNodeWithText("Search").performTextInput("zebra")
		// A query with no match shows the search_none message.
		waitForText(app.getString(R.string.search_none))

		compose.onNodeWithText("zebra").performTextClearance()
		waitForText("alpha")
		// A photo document opens in review.
		compose.onNodeWithText("alpha").performClick()
		compose.waitUntil(10_000) { route(scenario) != "main" }
		assertEquals("review/{documentId}", route(scenario))
		scenario.onActivity { it.navController.popBackStack() }
		waitForText("gamma notes")
		// The PDF document opens in the editor.
		compose.onNodeWithText("gamma notes").performClick()
		compose.waitUntil(10_000) { route(scenario) != "main" }
		assertEquals("editor/{pdfId}", route(scenario))
		scenario.close()
	}

	@Test
	fun aFileThatIsNeitherImageNorPdfShowsImportFailed() {
		val scenario = start()
		val text = File(app.cacheDir, "picks/notes.txt").apply { parentFile!!.mkdirs(); writeText("plain") }
		pick(scenario, app.getString(R.string.action_import), text)
		waitForText(app.getString(R.string.import_failed))
		// A rejected import must leave no document behind.
		assertEquals(0, titles().size)
		scenario.close()
	}

	@Test
	fun scanAnsweredWithPhotoMakesDocumentAndOpensReview() {
		val scenario = start()
		val scan = app.getString(R.string.action_scan)
		compose.onNodeWithText(scan).performClick()
		compose.waitForIdle()
		scenario.onActivity {
			// A cancelled camera result must not create a document.
			val request = shadowOf(it).nextStartedActivityForResult
			shadowOf(it).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
		}
		compose.waitForIdle()
		assertEquals(0, titles().size)

		compose.onNodeWithText(scan).performClick()
		compose.waitForIdle()
		scenario.onActivity {
			val request = shadowOf(it).nextStartedActivityForResult
			// The camera request names its output URI in EXTRA_OUTPUT.
			val output = request.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
			// Writes the photo into cacheDir/camera under the URI's last path segment before
			// reporting RESULT_OK with no data.
			photo(File(File(app.cacheDir, "camera"), output.lastPathSegment!!))
			shadowOf(it).receiveResult(request.intent, Activity.RESULT_OK, null)
		}
		// The scan opens review once the document is made.
		compose.waitUntil(10_000) { route(scenario) == "review/{documentId}" }
		val document = titles().single().document
		assertEquals(1, document.pageCount)
		val page = runBlocking { app.container.storage.pageDao.pages(document.id) }.single()
		// The single page must have both its original and processed files on disk and a stored
		// crop quad.
		assertTrue(File(page.originalPath).exists() && File(page.processedPath).exists() && page.cropQuad != null)
		scenario.close()
	}

	@Test
	fun eachToolOpensItsConvertRoute() {
		val scenario = start()
		compose.onNodeWithText("Tools").performClick()
		// Covers every ConversionKind except CLEAN_PHOTO; the list is scrolled to each title
		// before the click.
		for (kind in ConversionKind.entries.filter { it != ConversionKind.CLEAN_PHOTO }) {
			val title = app.getString(AppUtils.toolTitleRes(kind))
			compose.onNode(hasScrollAction()).performScrollToNode(hasText(title))
			compose.onNodeWithText(title).performClick()
			compose.waitForIdle()
			scenario.onActivity {
				val entry = it.navController.currentBackStackEntry!!
				// Every tool shares one convert route pattern, with the kind argument and an
				// optional input argument.
				assertEquals("convert/{kind}?input={input}", entry.destination.route)
				// The kind argument must equal the enum constant's name.
				assertEquals(kind.name, entry.arguments!!.getString("kind"))
				// Pops inside onActivity so that the next tool is clicked from the Tools list.
				it.navController.popBackStack()
			}
			compose.waitForIdle()
		}
		scenario.close()
	}
}
