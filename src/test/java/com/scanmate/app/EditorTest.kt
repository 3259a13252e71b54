package com.scanmate.app

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.compose.ui.geometry.Offset
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import unnamed.UserProfile
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditorTest {
	init {
		freshProcess()
	}

	@get:Rule
	val compose = createEmptyComposeRule()

	private val app = ApplicationProvider.getApplicationContext<ScanMateApp>()

	private fun waitForText(text: String) = compose.waitUntil(20_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

	/** A two-page PDF, its pages saying "First page line" and "Second page line", made a document. */
	private fun open(): Pair<ActivityScenario<MainActivity>, String> {
		val file = File(app.cacheDir, "two.pdf")
		PDDocument().use { document ->
			for (line in listOf("First page line", "Second page line")) {
				val page = PDPage().also(document::addPage)
				PDPageContentStream(document, page).use {
					it.beginText(); it.setFont(PDType1Font.HELVETICA, 24f); it.newLineAtOffset(72f, 700f); it.showText(line); it.endText()
				}
			}
			document.save(file)
		}
		val id = runBlocking {
			app.container.settingsRepository.completeOnboarding(UserProfile("Ada"))
			app.container.documents.decodeThumbnail(file, "two") as String
		}
		val scenario = ActivityScenario.launch(MainActivity::class.java)
		waitForText("Documents")
		compose.waitForIdle()
		scenario.onActivity { it.navController.navigate("editor/$id") }
		waitForText("Page 1 of 2")
		return scenario to id
	}

	@Test
	fun annotate() {
		val (_, id) = open()
		compose.onNodeWithText("Pen").performClick()
		compose.waitForIdle()
		compose.onNodeWithTag("editor_page").performTouchInput { swipe(Offset(50f, 50f), Offset(150f, 120f)) }
		compose.waitForIdle()
		Thread.sleep(500)
		compose.waitForIdle()
		println(File(app.container.files.documentDir(id), "edits.json").readText())
	}
}
