/*
 * Checks the History tab against two entries added through container.history before launch. Rows
 * must appear newest first, and each row's menu must share, save to files, delete and open.
 * Sharing must start a text/plain send intent. Saving must copy the PDF's bytes into a content URI
 * whose output stream the shadow resolver captures. Deleting must remove a row, Open must reach
 * the editor route, and Clear all must leave the empty-state texts and an empty history directory.
 */
package com.scanmate.app

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import unnamed.UserProfile
import java.io.ByteArrayOutputStream
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HistoryTest {
	/**
	 * Declared before the rule and the fields, so freshProcess runs before app and container are
	 * read.
	 */
	init {
		freshProcess()
	}

	@get:Rule
	val compose = createEmptyComposeRule()

	private val app = ApplicationProvider.getApplicationContext<ScanMateApp>()
	private val container = app.container

	/**
	 * With present false, this waits for the text to disappear instead; the limit is 10 seconds.
	 */
	private fun waitForText(text: String, present: Boolean = true) = compose.waitUntil(10_000) {
		compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() == present
	}

	/** Opens the menu of the row [index] (rows are listed newest first) and picks [item]. */
	private fun menu(index: Int, item: String) {
		// The "More" buttons follow row order, so index 0 is the newest row.
		compose.onAllNodesWithContentDescription("More")[index].performClick()
		compose.onNodeWithText(item).performClick()
	}

	@Test
	fun historyRowsShareSaveDeleteAndClear() {
		val work = File(app.cacheDir, "made").apply { mkdirs() }
		runBlocking {
			container.settingsRepository.completeOnboarding(UserProfile("Ada", "42", "East University", "CSE"))
			// A one-page PDF recorded with the COMPRESS kind.
			container.history.add(File(work, "report.pdf").also { PDDocument().apply { addPage(PDPage()) }.use { doc -> doc.save(it) } }, "COMPRESS")
			// The pause keeps the second entry strictly newer than the first; the ordering
			// assertion below depends on it.
			Thread.sleep(5)
			container.history.add(File(work, "notes.txt").apply { writeText("notes") }, "PDF_TO_TEXT")
		}
		val scenario = ActivityScenario.launch(MainActivity::class.java)
		waitForText("History")
		compose.onNodeWithText("History").performClick()
		waitForText("notes.txt")
		val top = { name: String -> compose.onNodeWithText(name).fetchSemanticsNode().boundsInRoot.top }
		// A smaller top coordinate means higher on screen, so notes.txt, added last, must come
		// first.
		assertTrue(top("notes.txt") < top("report.pdf"))
		// A substring match, because the tool's title appears within a longer label on the row.
		compose.onNodeWithText(app.getString(R.string.tool_pdf_to_text), substring = true).assertExists()

		// Row 0 is notes.txt, which is why the shared type is text/plain.
		menu(0, app.getString(R.string.share_action))
		// The started activity carries the send intent in its EXTRA_INTENT extra.
		val share = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
		assertEquals(Intent.ACTION_SEND, share.action)
		assertEquals("text/plain", share.type)

		// Row 1 is report.pdf, saved through a create-document request.
		menu(1, app.getString(R.string.save_to_files))
		val saved = ByteArrayOutputStream()
		val target = Uri.parse("content://files/report.pdf")
		// Anything the app writes to this URI lands in the in-memory buffer.
		shadowOf(app.contentResolver).registerOutputStream(target, saved)
		scenario.onActivity {
			val request = shadowOf(it).nextStartedActivityForResult
			assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.intent.action)
			shadowOf(it).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(target))
		}
		compose.waitForIdle()
		// Equal byte counts show the whole PDF was copied.
		assertEquals(File(work, "report.pdf").length().toInt(), saved.size())

		// Deletes notes.txt, which leaves report.pdf as row 0 for Open.
		menu(0, "Delete")
		waitForText("notes.txt", present = false)
		compose.onNodeWithText("report.pdf").assertExists()
		// Open makes a document of the PDF and shows it in the editor.
		menu(0, "Open")
		// The destination's route is the pattern editor/{pdfId}, not the filled-in path.
		compose.waitUntil(10_000) { var route = ""; scenario.onActivity { route = it.navController.currentDestination!!.route!! }; route == "editor/{pdfId}" }
		compose.waitForIdle()
		// Going back returns to the main screen, where History must be selected again.
		scenario.onActivity { it.navController.popBackStack() }
		compose.onNodeWithText("History").performClick()
		waitForText("report.pdf")

		compose.onNodeWithText("Clear all").performClick()
		// Clear all asks for confirmation; "Clear" confirms it.
		compose.onNodeWithText("Clear").performClick()
		waitForText(app.getString(R.string.history_empty_title))
		compose.onNodeWithText(app.getString(R.string.history_empty_body)).assertExists()
		// Clearing must also empty the history directory on disk.
		runBlocking { assertEquals(0, container.history.directory.listFiles().orEmpty().size) }
		scenario.close()
	}
}
