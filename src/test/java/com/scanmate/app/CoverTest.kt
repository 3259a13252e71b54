/*
 * Drives the cover-page screen from start to finish under Robolectric. It seeds a profile and a
 * document row doc1, opens the cover/doc1 route, checks the prefilled profile fields, types the
 * rest and answers the logo picker with a generated PNG. Preview and save both write cover.pdf in
 * the document folder, which is read back with PDFBox to check its text and whether the page holds
 * an image XObject. After saving, the course must be stored, and reopening the route must show the
 * draft fields and the preview again.
 */
package com.scanmate.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.scanmate.app.core.database.DocumentEntity
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.text.PDFTextStripper
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import unnamed.UserProfile
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CoverTest {
	/**
	 * Kotlin runs init blocks and property initializers in declaration order, so freshProcess runs
	 * before app and container below are read from the application.
	 */
	init {
		freshProcess()
	}

	@get:Rule
	val compose = createEmptyComposeRule()

	private val app = ApplicationProvider.getApplicationContext<ScanMateApp>()
	private val container = app.container

	/**
	 * Polls up to 20 seconds until at least one node shows exactly this text; the rule's waitUntil
	 * throws if the time runs out.
	 */
	private fun waitForText(text: String) = compose.waitUntil(20_000) {
		compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
	}

	/**
	 * Scrolling first brings fields lower down a scrolling form on screen before the click or
	 * input reaches them.
	 */
	private fun click(text: String) = compose.onNodeWithText(text).performScrollTo().performClick()

	private fun type(label: String, text: String) = compose.onNodeWithText(label).performScrollTo().performTextInput(text)

	private fun waitForPreview() = compose.waitUntil(20_000) {
		// The preview counts as shown once any node carries the cover_preview content description.
		compose.onAllNodesWithContentDescription(app.getString(R.string.cover_preview)).fetchSemanticsNodes().isNotEmpty()
	}

	/** The text of the cover PDF's page, and whether it holds an image. */
	private fun cover(file: File): Pair<String, Boolean> = PDDocument.load(file).use {
		// The cover must be exactly one page, so a second page or an empty document fails here.
		assertEquals(1, it.numberOfPages)
		// Any name in the page's XObject resources counts as an embedded image; this is how the
		// logo is detected.
		PDFTextStripper().getText(it) to it.getPage(0).resources.xObjectNames.any()
	}

	/**
	 * Navigates by route string rather than through the UI; onActivity runs the call on the
	 * activity's thread.
	 */
	private fun open(scenario: ActivityScenario<MainActivity>) = scenario.onActivity { it.navController.navigate("cover/doc1") }

	@Test
	fun coverIsPrefilledEditedRenderedSavedWithTheDocumentAndItsDraftKept() {
		runBlocking {
			// These four profile values are the ones later expected as prefilled fields on the
			// cover form.
			container.settingsRepository.completeOnboarding(UserProfile("Ada Rahman", "42", "East University", "CSE"))
			// The id doc1 must match the cover/doc1 route and the folder read through
			// documentDir("doc1").
			container.storage.documentDao.insert(DocumentEntity("doc1", "Notes", 1L, 1L, 1, 0L))
		}
		val scenario = ActivityScenario.launch(MainActivity::class.java)
		waitForText("Documents")
		open(scenario)
		waitForText("Ada Rahman")
		listOf("42", "East University", "CSE").forEach { compose.onNodeWithText(it).assertExists() }

		type(app.getString(R.string.cover_topic), "Binary trees")
		type(app.getString(R.string.course_code), "CSE220")
		type(app.getString(R.string.course_title), "Data Structures")
		type(app.getString(R.string.cover_section), "B")

		val logo = File(app.cacheDir, "logo.png")
		// A blank 40x20 PNG in the cache dir serves as the picked logo file.
		logo.outputStream().use { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
		click(app.getString(R.string.cover_add_logo))
		scenario.onActivity {
			val shadow = shadowOf(it)
			// Robolectric records the picker request instead of showing it; receiveResult hands
			// back RESULT_OK with the logo's file URI, as if the user had picked it.
			shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(logo)))
		}
		// The add-logo button changes to the change-logo label only once the app holds a logo.
		waitForText(app.getString(R.string.cover_change_logo))

		val coverFile = File(container.files.documentDir("doc1"), "cover.pdf")
		click("Preview")
		waitForPreview()
		// The preview step has already written cover.pdf, so the file can be read before any save.
		val (previewText, previewLogo) = cover(coverFile)
		// The course title is not in this list; it is checked after the save.
		listOf("Ada Rahman", "Student ID: 42", "East University", "CSE", "Topic: Binary trees", "Course code: CSE220", "Section: B")
			.forEach { assertTrue(it, previewText.contains(it)) }
		assertTrue(previewLogo)

		click("Remove logo")
		waitForText(app.getString(R.string.cover_add_logo))
		// Removing the logo must also delete the cover_logo file in filesDir.
		assertFalse(File(app.filesDir, "cover_logo").exists())

		click(app.getString(R.string.action_save))
		// Saving closes the screen, so the wait ends when no node shows the "Cover page" title.
		compose.waitUntil(20_000) { compose.onAllNodesWithText("Cover page").fetchSemanticsNodes().isEmpty() }
		compose.onNodeWithText("Documents").assertExists()
		val (text, hasLogo) = cover(coverFile)
		assertTrue(text.contains("Course title: Data Structures"))
		assertFalse(hasLogo)
		// Exactly one course row, holding the typed code and title, must exist after the save.
		runBlocking { assertEquals(listOf("CSE220" to "Data Structures"), container.storage.courseDao.courses().first().map { it.code to it.title }) }

		// On reopening, the route must show every typed field from the stored draft together with
		// the profile name.
		open(scenario)
		waitForText("Binary trees")
		listOf("CSE220", "Data Structures", "B", "Ada Rahman").forEach { compose.onNodeWithText(it).assertExists() }
		// The preview comes back on reopening without pressing Preview.
		waitForPreview()
		scenario.close()
	}
}
