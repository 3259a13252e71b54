package com.scanmate.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.scanmate.app.core.database.HistoryEntity
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font
import com.tom_roush.pdfbox.pdmodel.graphics.image.LosslessFactory
import com.tom_roush.pdfbox.text.PDFTextStripper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import unnamed.DatabaseCalls
import unnamed.DispatchFunction
import unnamed.UserProfile
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ConvertTest {
	init {
		freshProcess()
	}

	@get:Rule
	val compose = createEmptyComposeRule()

	private val app = ApplicationProvider.getApplicationContext<ScanMateApp>()
	private val container = app.container
	private lateinit var scenario: ActivityScenario<MainActivity>

	@Before
	fun start() {
		runBlocking { container.settingsRepository.completeOnboarding(UserProfile("Ada", "42", "East University", "CSE")) }
		scenario = ActivityScenario.launch(MainActivity::class.java)
		waitForText("main")
	}

	private fun waitForText(text: String) = compose.waitUntil(60_000) {
		compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
	}

	private fun click(text: String) = compose.onNodeWithText(text).performScrollTo().performClick()

	private fun work(name: String) = File(container.files.workDir.apply { mkdirs() }, name)

	/** A PDF with a page per entry: its text, or the picture of printed words when the entry is null. */
	private fun pdf(name: String, vararg pages: String?) = work(name).also { file ->
		PDDocument().use { document ->
			for (text in pages) {
				val page = PDPage(PDRectangle.A4)
				document.addPage(page)
				PDPageContentStream(document, page).use {
					if (text != null) {
						it.beginText()
						it.setFont(PDType1Font.HELVETICA, 20f)
						it.newLineAtOffset(72f, 700f)
						it.showText(text)
						it.endText()
					} else {
						it.drawImage(LosslessFactory.createFromImage(document, words("HELLO SCANNER 42")), 60f, 400f, 480f, 120f)
					}
				}
			}
			document.save(file)
		}
	}

	private fun words(text: String) = Bitmap.createBitmap(1200, 300, Bitmap.Config.ARGB_8888).also {
		val canvas = Canvas(it)
		canvas.drawColor(Color.WHITE)
		canvas.drawText(text, 40f, 190f, Paint().apply { textSize = 110f; isAntiAlias = true })
	}

	private fun history(): List<HistoryEntity> = runBlocking {
		@Suppress("UNCHECKED_CAST")
		DatabaseCalls.runQuery(DispatchFunction(14), container.storage, true, false) as List<HistoryEntity>
	}

	/** Opens tool [kind] on [input], sets its options, runs it and returns the history copy of its output. */
	private fun convert(kind: String, input: File, options: () -> Unit = {}): File {
		scenario.onActivity { it.navController.navigate("convert/$kind?input=${Uri.encode(input.path)}") }
		waitForText(app.getString(R.string.convert_action))
		options()
		click(app.getString(R.string.convert_action))
		waitForText(app.getString(R.string.share_action))
		val row = history().first()
		assertEquals(kind, row.tool)
		return File(row.path)
	}

	private fun text(pdf: File) = PDDocument.load(pdf).use { PDFTextStripper().getText(it) }

	@Test
	fun pdfToTextReadsTheTextAndRecognisesScannedPages() {
		val out = convert("PDF_TO_TEXT", pdf("notes.pdf", "Ohm law notes", null))
		val text = out.readText()
		assertTrue(text, text.contains("Ohm law notes") && text.contains("SCANNER"))
		compose.onNodeWithText(text).assertExists()
	}
}
