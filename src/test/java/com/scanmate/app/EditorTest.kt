/*
 * Exercises the PDF editor by building a two-page PDF, turning it into a document and navigating
 * to editor/<id>. Each test draws with the toolbar tools through percentage-based swipes and taps
 * on the canvas tagged editor_page, then polls edits.json in the document folder. The helpers
 * flatten that file into plain lists so that type, page and kind can be compared. Picker and save
 * dialogs are answered through Robolectric's shadow activity, and PDFBox reads the resulting PDFs
 * to check rotation, page count, text and rendered pixels. Every test calls open first, which sets
 * the lateinit scenario and id.
 */
package com.scanmate.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.percentOffset
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font
import com.tom_roush.pdfbox.rendering.PDFRenderer
import com.tom_roush.pdfbox.text.PDFTextStripper
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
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
class EditorTest {
	/**
	 * This init block is declared before the rule and the app field, so freshProcess runs before
	 * they are initialized.
	 */
	init {
		freshProcess()
	}

	@get:Rule
	val compose = createEmptyComposeRule()

	private val app = ApplicationProvider.getApplicationContext<ScanMateApp>()
	private lateinit var scenario: ActivityScenario<MainActivity>
	/**
	 * The document id used for the editor route, the document folder and the PDF lookup.
	 */
	private lateinit var id: String

	@After
	fun close() {
		if (::scenario.isInitialized) scenario.close()
	}

	/**
	 * Each poll first runs the tasks pending on the main looper, so posted work such as activity
	 * results and saves gets done before the condition is checked. The default wait is 20 seconds.
	 */
	private fun waitFor(timeout: Long = 20_000, condition: () -> Boolean) = compose.waitUntil(timeout) { shadowOf(android.os.Looper.getMainLooper()).idle(); condition() }

	private fun waitForText(text: String) = waitFor { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

	/**
	 * Unlike tool, press does not scroll, so it only suits buttons that are already on screen;
	 * both wait for idle after the click.
	 */
	private fun press(text: String) = compose.onNodeWithText(text).performClick().also { compose.waitForIdle() }

	/**
	 * Toolbar items can sit off screen, so the item is scrolled into view before it is clicked.
	 */
	private fun tool(text: String) = compose.onNodeWithText(text).performScrollTo().performClick().also { compose.waitForIdle() }

	/**
	 * Items such as Pages, Export and Discard edits are reached through the overflow button
	 * described as "More".
	 */
	private fun menu(text: String) {
		compose.onNodeWithContentDescription("More").performClick()
		press(text)
	}

	/** The page canvas, once its page has loaded. */
	private fun page() = compose.onNodeWithTag("editor_page").also { waitFor { compose.onAllNodesWithTag("editor_page").fetchSemanticsNodes().isNotEmpty() } }

	/**
	 * Coordinates are fractions of the canvas size, so (0.1, 0.3) means 10% across and 30% down
	 * whatever the rendered size.
	 */
	private fun drag(x1: Float, y1: Float, x2: Float, y2: Float) {
		page().performTouchInput { swipe(percentOffset(x1, y1), percentOffset(x2, y2)) }
		compose.waitForIdle()
	}

	private fun tap(x: Float, y: Float) = page().performTouchInput { click(percentOffset(x, y)) }

	/**
	 * The document's storage folder, which holds edits.json, assets, source.pdf and current.pdf.
	 */
	private fun dir() = app.container.files.documentDir(id)

	/** The saved edits, as written to edits.json. */
	private fun saved() = File(dir(), "edits.json").takeIf { it.exists() }?.readText()?.let { runCatching { JSONArray(it) }.getOrNull() }?.let { json ->
		(0 until json.length()).map { json.getJSONObject(it) }
	}.orEmpty()

	/** The saved edits as (type, page) pairs, with the box kind or the highlighter flag, and a box's text. */
	private fun edits() = saved().map { listOf(it.getString("type"), it.getInt("page"), it.optString("kind", it.optString("highlighter")), it.optString("text")) }

	/**
	 * The caller owns the loaded PDDocument and must close it, as every caller here does with use.
	 */
	private fun pdf() = PDDocument.load(app.container.documents.getPdfFile(id))

	/** Answers the picker or save dialog the app opened with [file]. */
	private fun answer(file: File) {
		scenario.onActivity {
			// nextStartedActivityForResult takes the most recent recorded request, so answer must
			// follow the click that opened the dialog.
			val request = shadowOf(it).nextStartedActivityForResult
			shadowOf(it).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
		}
		compose.waitForIdle()
	}

	/** A two-page PDF with a line of text on each page, made a document and opened in the editor. */
	private fun open() {
		val file = File(app.cacheDir, "two.pdf")
		PDDocument().use { document ->
			for (line in listOf("First page line", "Second page line")) {
				// PDPage() has PDFBox's default letter size of 612 by 792 points.
				val page = PDPage().also(document::addPage)
				PDPageContentStream(document, page).use {
					// The baseline at y 700 of 792 is measured from the bottom, which puts the
					// 24-point line at about 8.6% to 11.6% from the top of the page.
					it.beginText(); it.setFont(PDType1Font.HELVETICA, 24f); it.newLineAtOffset(72f, 700f); it.showText(line); it.endText()
				}
			}
			document.save(file)
		}
		// The call's result, cast to String, becomes the id that every other helper uses.
		id = runBlocking {
			// Onboarding is completed first so that the launch reaches the Documents screen
			// awaited below.
			app.container.settingsRepository.completeOnboarding(UserProfile("Ada"))
			app.container.documents.decodeThumbnail(file, "two") as String
		}
		scenario = ActivityScenario.launch(MainActivity::class.java)
		waitForText("Documents")
		reopen("Page 1 of 2")
	}

	private fun reopen(page: String) {
		// Lets pending composition settle before the route change; the wait afterwards checks the
		// page counter text.
		compose.waitForIdle()
		scenario.onActivity { it.navController.navigate("editor/$id") }
		waitForText(page)
	}

	/**
	 * Tapping with a text tool opens a dialog; the field is cleared so that only the given words
	 * end up in it.
	 */
	private fun text(x: Float, y: Float, words: String) {
		tap(x, y)
		waitFor { compose.onAllNodesWithText("OK").fetchSemanticsNodes().isNotEmpty() }
		compose.onNodeWithTag("editor_text").performTextClearance()
		compose.onNodeWithTag("editor_text").performTextInput(words)
		press("OK")
	}

	@Test
	fun annotationsOfEveryKindAreKeptAfterLeavingAndReopening() {
		open()
		// The tools run in this order and the saved edits follow it, which the expected list below
		// relies on.
		tool("Pen"); drag(0.1f, 0.3f, 0.4f, 0.4f)
		tool("Rectangle"); drag(0.5f, 0.5f, 0.8f, 0.7f)
		tool("Text"); text(0.1f, 0.8f, "New note")
		tool("Highlight"); drag(0.1f, 0.6f, 0.5f, 0.6f)
		// Tapping at y 0.105 lands on the first line (about 0.086 to 0.116), and x 0.2 is about
		// 122 points, right of its 72-point start. The expected list shows this saves a WHITEOUT
		// box followed by a TEXT box.
		tool("Edit text"); text(0.2f, 0.105f, "Changed line")
		val picked = File(app.cacheDir, "red.png")
		// A solid red 40x40 PNG, so any pixel of the placed image is exactly Color.RED.
		picked.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
		tool("Image"); answer(picked)
		// Pixels are only checked once the IMAGE box has been written to edits.json.
		waitFor { edits().any { it[2] == "IMAGE" } }
		compose.waitForIdle()
		// The canvas centre in window coordinates. Drawing the decor view and reading that pixel
		// as pure red shows the image was placed over the page centre.
		val center = compose.onNodeWithTag("editor_page").fetchSemanticsNode().boundsInWindow.center
		scenario.onActivity {
			val screen = Bitmap.createBitmap(it.window.decorView.width, it.window.decorView.height, Bitmap.Config.ARGB_8888)
			it.window.decorView.draw(android.graphics.Canvas(screen))
			assertEquals(Color.RED, screen.getPixel(center.x.toInt(), center.y.toInt()))
		}
		compose.onNodeWithContentDescription("Next page").performClick()
		waitForText("Page 2 of 2")
		// This whiteout goes on the second page, saved with page index 1.
		tool("Whiteout"); drag(0.2f, 0.2f, 0.6f, 0.3f)
		// Seven edits are on page 0 (the edit-text step saves two) and one is on page 1.
		waitFor { edits().size == 8 }
		val saved = edits()
		// Ink has no kind, so the third field falls back to its highlighter flag as "false" or
		// "true". take(3) drops the text, and page numbers are zero-based.
		assertEquals(
			listOf(listOf("ink", 0, "false"), listOf("shape", 0, "RECT"), listOf("box", 0, "TEXT"), listOf("ink", 0, "true"), listOf("box", 0, "WHITEOUT"),
				listOf("box", 0, "TEXT"), listOf("box", 0, "IMAGE"), listOf("box", 1, "WHITEOUT")),
			saved.map { it.take(3) },
		)
		// Indices 2 and 5 are the two TEXT boxes: the new note and the replaced line.
		assertEquals(listOf("New note", "Changed line"), listOf(saved[2][3], saved[5][3]))
		// single() fails unless the assets folder holds exactly one file, the picked image, and
		// that file must not be empty.
		assertTrue(File(dir(), "assets").listFiles()!!.single().length() > 0)

		compose.waitForIdle()
		// Going back brings up a prompt; "Later" dismisses it and returns to Documents.
		scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
		press("Later")
		waitForText("Documents")
		// On reopening, the editor is expected on the second page, the last one shown before
		// leaving.
		reopen("Page 2 of 2")
		tool("Pen"); drag(0.1f, 0.1f, 0.3f, 0.2f)
		waitFor { edits().size == 9 }
		// The eight earlier edits must come back unchanged, with the new stroke appended as the
		// ninth.
		assertEquals(saved, edits().take(8))
	}

	@Test
	fun aSignatureIsPlacedAndMovedAndTheChosenColourAndWidthDrawTheNextStroke() {
		open()
		val signature = File(app.cacheDir, "sign.png")
		signature.outputStream().use { Bitmap.createBitmap(60, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
		// The Signature tool offers "Add from image", which opens a picker answered with a blue
		// 60x20 PNG.
		tool("Signature")
		press("Add from image")
		answer(signature)
		// The stored signature shows as a node whose content description contains "signature_";
		// clicking it places the signature on the page.
		compose.onNode(hasContentDescription("signature_", substring = true)).performClick()
		waitFor { saved().any { it.optString("kind") == "IMAGE" } }
		// single() confirms the placed signature is the only saved edit; its position is kept for
		// comparison.
		val placed = saved().single()
		// The drag starts at the page centre, where the placed signature is, and moves 20% of the
		// width to the right.
		drag(0.5f, 0.5f, 0.7f, 0.6f)
		// The saved x must grow by more than 0.1, which the 0.2 drag exceeds.
		waitFor { saved().single().getDouble("x") > placed.getDouble("x") + 0.1 }
		// The width stays within 1e-6, so the drag moved the box rather than resizing it.
		assertEquals(placed.getDouble("w"), saved().single().getDouble("w"), 1e-6)
		tool("Pen")
		// The colour swatches come before the tools among the selectable nodes; the third is blue.
		compose.onAllNodes(isSelectable())[2].performClick()
		// Sets the first node with a SetProgress action, the width slider, to 0.012.
		compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)).performSemanticsAction(SemanticsActions.SetProgress) { it(0.012f) }
		drag(0.1f, 0.1f, 0.3f, 0.2f)
		waitFor { saved().size == 2 }
		// The stroke's saved colour must equal the value expected for the third swatch.
		assertEquals(0xFF1E88E5.toInt(), saved()[1].getInt("color"))
		// The width is stored as the slider value itself, compared within 1e-4.
		assertEquals(0.012, saved()[1].getDouble("width"), 1e-4)
	}

	@Test
	fun undoRemovesTheLastEditAndRedoBringsItBack() {
		open()
		tool("Line"); drag(0.1f, 0.1f, 0.5f, 0.5f)
		tool("Ellipse"); drag(0.3f, 0.3f, 0.6f, 0.5f)
		waitFor { edits().size == 2 }
		// Undo removes only the newest edit, the ellipse.
		press("Undo")
		waitFor { edits().map { it[2] } == listOf("LINE") }
		press("Redo")
		waitFor { edits().map { it[2] } == listOf("LINE", "ELLIPSE") }
		// The point (0.45, 0.4) lies inside the ellipse's box (x 0.3 to 0.6, y 0.3 to 0.5) but
		// 0.05 off the line, which has y equal to x. The tap therefore selects the ellipse, and
		// the line remains after the delete.
		tool("Select"); tap(0.45f, 0.4f)
		compose.onNodeWithContentDescription("Delete").performClick()
		waitFor { edits().map { it[2] } == listOf("LINE") }
		// The delete itself is undoable and brings the ellipse back.
		press("Undo")
		waitFor { edits().map { it[2] } == listOf("LINE", "ELLIPSE") }
		// Two more undos remove the ellipse and then the line.
		press("Undo"); press("Undo")
		waitFor { edits().isEmpty() }
	}

	@Test
	fun pagesAreRotatedAddedDeletedAndMoved() {
		open()
		// The arrow is drawn on the first page, so its page index shows where that page moves.
		tool("Arrow"); drag(0.1f, 0.1f, 0.5f, 0.5f)
		menu("Pages")
		// Rows follow page order, so index 0 rotates the first page.
		compose.onAllNodesWithText("Rotate")[0].performClick()
		waitFor { pdf().use { it.getPage(0).rotation } == 90 }
		// The blank page goes in after the first, giving the order page one, blank, page two.
		compose.onAllNodesWithText("Add blank")[0].performClick()
		waitFor { pdf().use { it.numberOfPages } == 3 }
		waitForText("Page 1 of 3")
		// Moving the first page down gives blank, page one, page two, which is why the blank check
		// expects true, false, false.
		compose.onAllNodesWithText("Down")[0].performClick()
		// Checks each page's text with the 1-based startPage and endPage, so a blank page gives
		// true.
		val texts = { pdf().use { d -> (1..d.numberOfPages).map { PDFTextStripper().apply { startPage = it; endPage = it }.getText(d).isBlank() } } }
		waitFor { texts() == listOf(true, false, false) }
		// The rotation moves with the page to index 1.
		assertEquals(90, pdf().use { it.getPage(1).rotation })
		// The arrow follows its page to index 1 on its own.
		waitFor { edits() == listOf(listOf("shape", 1, "ARROW", "")) }
		// Row 0 is now the blank page; deleting it brings the arrow back to page 0.
		compose.onAllNodesWithText("Delete")[0].performClick()
		waitFor { pdf().use { it.numberOfPages } == 2 && edits() == listOf(listOf("shape", 0, "ARROW", "")) }
		// The document row's pageCount must also drop to 2.
		assertEquals(2, runBlocking { (app.container.storage.documentDao.find(id) as com.scanmate.app.core.database.DocumentEntity).pageCount })
	}

	@Test
	fun exportDrawsTheEditsIntoACopyAndDiscardGivesTheSourceBack() {
		open()
		// The text box sits at mid-height on the left; the rectangle covers x 0.5 to 0.9 and y 0.6
		// to 0.9.
		tool("Text"); text(0.1f, 0.5f, "Exported words")
		tool("Rectangle"); drag(0.5f, 0.6f, 0.9f, 0.9f)
		waitFor { edits().size == 2 }
		menu("Export")
		val target = File(app.cacheDir, "saved.pdf")
		// Polls until the save dialog request is recorded; peek does not take the request, so
		// answer can still take it.
		waitFor { scenario.let { s -> var started = false; s.onActivity { started = shadowOf(it).peekNextStartedActivityForResult() != null }; started } }
		answer(target)
		// The message uses the name of the file the document was made from, two.pdf.
		waitForText("Saved two.pdf")
		// The untouched source.pdf page, rendered at half scale, is the reference for the pixel
		// comparison.
		val source = PDDocument.load(File(dir(), "source.pdf")).use { PDFRenderer(it).renderImage(0, 0.5f) }
		PDDocument.load(target).use {
			assertTrue(PDFTextStripper().getText(it).contains("Exported words"))
			val drawn = PDFRenderer(it).renderImage(0, 0.5f)
			// Compares the same point in both renders. Both are the same page size at the same
			// scale, so using drawn's size for both holds.
			val region = { x: Float, y: Float -> drawn.getPixel((x * drawn.width).toInt(), (y * drawn.height).toInt()) != source.getPixel((x * drawn.width).toInt(), (y * drawn.height).toInt()) }
			// At least one point inside the rectangle's area must differ from the source.
			assertTrue((45..95).any { x -> (55..95).any { y -> region(x / 100f, y / 100f) } })
			// Below the text and left of the rectangle (x 5 to 40%, y 65 to 95%) no point may
			// differ, so edits are drawn only where placed.
			assertFalse((5..40).any { x -> (65..95).any { y -> region(x / 100f, y / 100f) } })
		}
		menu("Pages")
		// Rotating the second page makes the app write current.pdf, which the discard step must
		// then abandon.
		compose.onAllNodesWithText("Rotate")[1].performClick()
		waitFor { File(dir(), "current.pdf").exists() }
		press("Close")
		menu("Discard edits")
		press("Discard")
		// runCatching turns the failed assertion into false, so polling goes on until Undo is
		// disabled.
		waitFor { runCatching { compose.onNodeWithText("Undo").assertIsNotEnabled() }.isSuccess }
		// After discarding, the document points at source.pdf again and edits.json holds an empty
		// list.
		assertEquals(listOf("source.pdf", "[]"), listOf(app.container.documents.getPdfFile(id).name, edits().toString()))
	}
}
