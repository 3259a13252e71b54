/*
 * Drives the app's conversion tools end to end under Robolectric with native graphics. Each test
 * builds input files in the work directory with PdfBox, Canvas or zip streams, opens a tool screen
 * by its navigation route, sets options through Compose nodes found by their text, presses run and
 * waits for the share action. The newest history row, read from storage, gives the tool and the
 * output path. The test then opens that output with PdfBox or ZipFile to check pages, text,
 * metadata, encryption or entries. The error tests wait for a message string instead.
 */
package com.scanmate.app

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.scanmate.app.core.database.HistoryEntity
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle
import com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException
import com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font
import com.tom_roush.pdfbox.pdmodel.graphics.image.JPEGFactory
import com.tom_roush.pdfbox.pdmodel.graphics.image.LosslessFactory
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject
import com.tom_roush.pdfbox.text.PDFTextStripper
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import unnamed.DatabaseCalls
import unnamed.DispatchFunction
import unnamed.UserProfile
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream
import kotlin.math.abs
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ConvertTest {
	/**
	 * This runs before the rule and the app fields are initialised, so each test instance starts
	 * from a fresh process state.
	 */
	init {
		freshProcess()
	}

	@get:Rule
	val compose = createEmptyComposeRule()

	/**
	 * app and container are read once per test instance, after freshProcess has run.
	 */
	private val app = ApplicationProvider.getApplicationContext<ScanMateApp>()
	private val container = app.container
	private lateinit var scenario: ActivityScenario<MainActivity>

	@Before
	fun start() {
		// Onboarding is completed with a profile before the activity starts. The setup then blocks
		// until a node with the text Documents appears.
		runBlocking { container.settingsRepository.completeOnboarding(UserProfile("Ada", "42", "East University", "CSE")) }
		scenario = ActivityScenario.launch(MainActivity::class.java)
		waitForText("Documents")
	}

	@After
	fun close() = scenario.close()

	/**
	 * Polls for up to 120 seconds until at least one node has exactly this text; a timeout fails
	 * the test.
	 */
	private fun waitForText(text: String) = compose.waitUntil(120_000) {
		compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
	}

	/**
	 * performScrollTo brings the node into view before the click. onNodeWithText fails if more
	 * than one node matches the text.
	 */
	private fun click(text: String) = compose.onNodeWithText(text).performScrollTo().performClick()

	/**
	 * Creates the work directory on every call, so helpers can write inputs before any tool has
	 * run.
	 */
	private fun work(name: String) = File(container.files.workDir.apply { mkdirs() }, name)

	/** A PDF with a page per entry: its text, or the picture of printed words (in red when [red]) when the entry is null. */
	private fun pdf(name: String, vararg pages: String?, red: Boolean = false) = work(name).also { file ->
		PDDocument().use { document ->
			for (text in pages) {
				// Each page is A4. Text is set at (72, 700) in 20 pt Helvetica; a picture fills a
				// 480 by 120 box at (60, 400).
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
						// A null entry gives a page with no text layer, only an image. The SCANNER
						// checks can therefore pass only if the tool reads the picture.
						it.drawImage(LosslessFactory.createFromImage(document, words("HELLO SCANNER 42", if (red) Color.RED else Color.BLACK)), 60f, 400f, 480f, 120f)
					}
				}
			}
			document.save(file)
		}
	}

	/**
	 * A 1200 by 300 white ARGB bitmap with the text drawn anti-aliased at 110 px, on a baseline at
	 * y 190.
	 */
	private fun words(text: String, color: Int = Color.BLACK) = Bitmap.createBitmap(1200, 300, Bitmap.Config.ARGB_8888).also {
		val canvas = Canvas(it)
		canvas.drawColor(Color.WHITE)
		canvas.drawText(text, 40f, 190f, Paint().apply { textSize = 110f; isAntiAlias = true; this.color = color })
	}

	/**
	 * Runs query 14 on storage and casts the result to history rows; the tests take its first row
	 * as the latest run.
	 */
	private fun history(): List<HistoryEntity> = runBlocking {
		@Suppress("UNCHECKED_CAST")
		DatabaseCalls.runQuery(DispatchFunction(14), container.storage, true, false) as List<HistoryEntity>
	}

	private fun open(kind: String, input: File) {
		// The route carries the tool kind and the URI-encoded input path. The screen counts as
		// ready once the run button's text appears.
		scenario.onActivity { it.navController.navigate("convert/$kind?input=${Uri.encode(input.path)}") }
		waitForText(app.getString(R.string.convert_action))
	}

	/** Opens tool [kind] on [input], sets its options, runs it and returns the history copy of its output. */
	private fun convert(kind: String, input: File, options: () -> Unit = {}): File {
		open(kind, input)
		options()
		click(app.getString(R.string.convert_action))
		waitForText(app.getString(R.string.share_action))
		// Checks that the latest history row belongs to this tool before returning its output
		// file.
		val row = history().first()
		assertEquals(kind, row.tool)
		return File(row.path)
	}

	private fun text(pdf: File) = PDDocument.load(pdf).use { PDFTextStripper().getText(it) }

	/**
	 * Finds a field by its label, clears it and then types, so repeated calls replace the text
	 * rather than add to it.
	 */
	private fun input(label: Int, text: String) = compose.onNodeWithText(app.getString(label)).performScrollTo().apply {
		performTextClearance()
		performTextInput(text)
	}

	/**
	 * Saves the printed words as a JPEG at quality 90, as input for the photo and OCR tools.
	 */
	private fun photo(name: String, text: String) = work(name).also { file -> file.outputStream().use { words(text).compress(Bitmap.CompressFormat.JPEG, 90, it) } }

	/**
	 * Encrypts a one-page text PDF with the same owner and user password, so loading it without
	 * the password throws InvalidPasswordException.
	 */
	private fun locked(name: String) = work(name).also { file ->
		PDDocument.load(pdf("open.pdf", "Secret notes")).use {
			it.protect(StandardProtectionPolicy("s3cret", "s3cret", AccessPermission()))
			it.save(file)
		}
	}

	private fun entries(zip: File) = ZipFile(zip).use { file -> file.entries().toList().map { it.name } }

	/**
	 * The empty default opens PDFs that are not encrypted; an encrypted PDF needs its user
	 * password.
	 */
	private fun pages(pdf: File, password: String = "") = PDDocument.load(pdf, password).use { it.numberOfPages }

	@Test
	fun textToolsReadAndWriteText() {
		// Page one has real text; page two holds only the picture of words.
		val notes = pdf("notes.pdf", "Ohm law notes", null)
		val text = convert("PDF_TO_TEXT", notes).readText()
		assertTrue(text, text.contains("Ohm law notes") && text.contains("SCANNER"))
		compose.onNodeWithText(text).assertExists()
		val docx = ZipFile(convert("PDF_TO_WORD", pdf("plain.pdf", "Ohm law notes", "Kirchhoff"))).use { it.getInputStream(it.getEntry("word/document.xml")).reader().readText() }
		assertTrue(docx, docx.contains("<w:t xml:space=\"preserve\">Ohm law notes</w:t>") && docx.contains("Kirchhoff"))
		// Exact mode stores one JPEG per page in word/media, so the two pages give page0 and
		// page1.
		assertTrue(entries(convert("PDF_TO_WORD", notes) { click(app.getString(R.string.mode_exact)) }).containsAll(listOf("word/media/page0.jpg", "word/media/page1.jpg")))
		val letter = work("letter.docx")
		// A minimal docx with only word/document.xml and two paragraphs, which must come out as
		// two lines.
		ZipOutputStream(letter.outputStream()).use {
			it.putNextEntry(ZipEntry("word/document.xml"))
			it.write("<w:document xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\"><w:body><w:p><w:r><w:t>Dear teacher,</w:t></w:r></w:p><w:p><w:r><w:t>the report is late.</w:t></w:r></w:p></w:body></w:document>".toByteArray())
		}
		assertEquals("Dear teacher,\nthe report is late.", text(convert("WORD_TO_PDF", letter)).trim())
		val txt = work("todo.txt").apply { writeText("Buy paper\nPrint report") }
		assertEquals("Buy paper\nPrint report", text(convert("TEXT_TO_PDF", txt)).trim())
		assertTrue(convert("OCR", photo("board.jpg", "HELLO SCANNER 42")).readText().contains("SCANNER"))
	}

	@Test
	fun pdfToolsChangeThePdf() {
		// red = true gives the grayscale check below coloured pixels to remove.
		val notes = pdf("notes.pdf", "Ohm law notes", null, red = true)
		// 0° picks the watermark angle by its button label.
		assertTrue(text(convert("WATERMARK", notes) { input(R.string.field_watermark_text, "DRAFT"); click("0\u00b0") }).contains("DRAFT"))
		val numbered = text(convert("PAGE_NUMBERS", notes))
		// Numbers are drawn as n / total, so two pages give 1 / 2 and 2 / 2.
		assertTrue(numbered, numbered.contains("1 / 2") && numbered.contains("2 / 2"))
		PDDocument.load(convert("METADATA", notes) { input(R.string.field_title, "Lab 3"); input(R.string.field_author, "Ada R.") }).use {
			assertEquals("Lab 3", it.documentInformation.title)
			assertEquals("Ada R.", it.documentInformation.author)
		}
		val lockedCopy = convert("LOCK_PDF", notes) { input(R.string.field_password, "s3cret") }
		assertThrows(InvalidPasswordException::class.java) { pages(lockedCopy) }
		assertEquals(2, pages(lockedCopy, "s3cret"))
		assertEquals(2, pages(convert("UNLOCK_PDF", lockedCopy) { input(R.string.field_password, "s3cret") }))
		// Sets the startxref offset to 999 so the pointer to the cross-reference table is wrong.
		// ISO-8859-1 maps each byte to one char, so binary streams survive the round trip.
		val broken = work("broken.pdf").apply { writeText(notes.readText(Charsets.ISO_8859_1).replace(Regex("startxref\\s+\\d+"), "startxref\n999"), Charsets.ISO_8859_1) }
		assertTrue(text(convert("REPAIR_PDF", broken)).contains("Ohm law notes"))
		val compressed = convert("COMPRESS", notes)
		// The assertion requires that both pages are kept and that no text can be extracted from
		// the output.
		assertTrue(pages(compressed) == 2 && text(compressed).isBlank())
		PDDocument.load(convert("GRAYSCALE", notes)).use { document ->
			val image = document.getPage(1).resources.let { it.getXObject(it.xObjectNames.first()) as PDImageXObject }.image
			val pixels = IntArray(image.width * image.height).also { image.getPixels(it, 0, image.width, 0, 0, image.width, image.height) }
			// A pixel counts as grey when its red and blue differ by less than 8. Some red below
			// 200 shows that the words are still dark.
			assertTrue(pixels.any { Color.red(it) < 200 } && pixels.all { abs(Color.red(it) - Color.blue(it)) < 8 })
		}
		val fitted = convert("FIT_SIZE", notes) { click("500 KB") }
		// 500 KB is checked as 512000 bytes, since 500 × 1024 = 512000.
		assertTrue(fitted.length() <= 512000 && pages(fitted) == 2)
		// Names are one-based and three digits long, so the first page is page_001.
		assertEquals(listOf("page_001.jpg", "page_002.jpg"), entries(convert("PDF_TO_JPG", notes)))
		// Only the picture page holds an image, so a single PNG comes out.
		assertEquals(listOf("image_001.png"), entries(convert("EXTRACT_IMAGES", notes)))
	}

	@Test
	fun imageToolsTakePickedPhotos() {
		// There is no input file here. Pressing run opens a picker, and the picker is answered
		// through the shadow with a ClipData holding two photo URIs, front and then back.
		scenario.onActivity { it.navController.navigate("convert/ID_CARD") }
		click(app.getString(R.string.convert_action))
		val photos = ClipData.newRawUri(null, Uri.fromFile(photo("front.jpg", "FRONT"))).apply { addItem(ClipData.Item(Uri.fromFile(photo("back.jpg", "BACK")))) }
		scenario.onActivity { shadowOf(it).receiveResult(shadowOf(it).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().apply { clipData = photos }) }
		waitForText(app.getString(R.string.share_action))
		val card = File(history().first().path)
		// The front and back both land on one page, and the file name ends in _id_card.pdf.
		assertEquals(1, pages(card))
		assertTrue(card.name, card.name.endsWith("_id_card.pdf"))
		assertEquals(1, pages(convert("CLEAN_PHOTO", photo("receipt.jpg", "TOTAL 12"))))
	}

	/**
	 * Works like convert, but waits for the message text instead of the share action.
	 */
	private fun error(kind: String, input: File, message: Int, options: () -> Unit = {}) {
		open(kind, input)
		options()
		click(app.getString(R.string.convert_action))
		waitForText(app.getString(message))
	}

	@Test
	fun aWrongPasswordShowsUnlockWrong() = error("UNLOCK_PDF", locked("locked.pdf"), R.string.unlock_wrong) { input(R.string.field_password, "guess") }

	@Test
	fun aLockedInputShowsPdfLocked() = error("WATERMARK", locked("locked.pdf"), R.string.pdf_locked)

	/**
	 * The page's text is empty, so there is nothing to extract.
	 */
	@Test
	fun blankPagesShowConvertNoText() = error("PDF_TO_TEXT", pdf("blank.pdf", ""), R.string.convert_no_text)

	@Test
	fun aPdfWithoutImagesShowsExtractNone() = error("EXTRACT_IMAGES", pdf("text.pdf", "Only text"), R.string.extract_none)

	@Test
	fun aLimitTooSmallShowsFitTooSmall() {
		val noise = work("noise.pdf")
		PDDocument().use { document ->
			val random = Random(1)
			// Noise keeps each page near 90 KB even at the smallest size and quality that fit to size tries.
			repeat(7) {
				val page = PDPage(PDRectangle(600f, 600f))
				document.addPage(page)
				// or -0x1000000 sets alpha to 0xFF so every pixel is opaque. Seed 1 gives the same
				// noise on every run.
				val bitmap = Bitmap.createBitmap(IntArray(800 * 800) { random.nextInt() or -0x1000000 }, 800, 800, Bitmap.Config.ARGB_8888)
				PDPageContentStream(document, page).use { it.drawImage(JPEGFactory.createFromImage(document, bitmap, 1f), 0f, 0f, 600f, 600f) }
			}
			document.save(noise)
		}
		// Seven pages of about 90 KB each come to roughly 630 KB, which is above the 500 KB limit.
		error("FIT_SIZE", noise, R.string.fit_too_small) { click("500 KB") }
	}

	@Test
	fun theRunButtonNeedsAPasswordAndWatermarkText() {
		// abc leaves run disabled and abcd enables it, so four characters is the shortest password
		// accepted.
		open("LOCK_PDF", pdf("notes.pdf", "Notes"))
		input(R.string.field_password, "abc")
		compose.onNodeWithText(app.getString(R.string.convert_action)).assertIsNotEnabled()
		input(R.string.field_password, "abcd")
		compose.onNodeWithText(app.getString(R.string.convert_action)).assertIsEnabled()
		open("WATERMARK", pdf("notes.pdf", "Notes"))
		// A single space counts as no watermark text.
		input(R.string.field_watermark_text, " ")
		compose.onNodeWithText(app.getString(R.string.convert_action)).assertIsNotEnabled()
	}

	@Test
	fun resultActionsRenameCopyShareSaveChainAndOpen() {
		val text = convert("PDF_TO_TEXT", pdf("notes.pdf", "Ohm law notes")).readText()
		// Copies the shown text to the clipboard, where it must match the output file's content.
		click(app.getString(R.string.copy_text))
		assertEquals(text, app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)
		// Renaming the output to summary makes the shared stream end in summary.txt. The share
		// goes out as a chooser whose EXTRA_INTENT holds the send intent.
		input(R.string.file_name, "summary")
		click(app.getString(R.string.share_action))
		val shared = shadowOf(app).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
		assertTrue(shared.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java).toString().endsWith("/summary.txt"))
		click(app.getString(R.string.save_to_files))
		val saved = ByteArrayOutputStream()
		val target = Uri.parse("content://documents/summary.txt")
		// Registers an output stream for the URI the save picker answers with, so the written
		// bytes can be read back.
		shadowOf(app.contentResolver).registerOutputStream(target, saved)
		scenario.onActivity {
			val request = shadowOf(it).nextStartedActivityForResult.intent
			assertEquals("summary.txt", request.getStringExtra(Intent.EXTRA_TITLE))
			shadowOf(it).receiveResult(request, Activity.RESULT_OK, Intent().setData(target))
		}
		// Lets the app handle the picker result before the bytes are compared.
		compose.waitForIdle()
		assertEquals(text, saved.toString())

		convert("TEXT_TO_PDF", work("todo.txt").apply { writeText("Buy paper") })
		// Chains the PDF output into the compress tool from the result screen; history must then
		// name COMPRESS as the latest run.
		click(app.getString(R.string.tool_compress))
		click(app.getString(R.string.convert_action))
		waitForText(app.getString(R.string.open_pdf))
		assertEquals("COMPRESS", history().first().tool)
		click(app.getString(R.string.open_pdf))
		compose.waitUntil(120_000) { compose.onAllNodesWithTag("editor_page").fetchSemanticsNodes().isNotEmpty() }
		// Opening the PDF makes it a document whose title is the input name with _small added, and
		// it has one page.
		val document = runBlocking { container.storage.documentDao.documentsWithCover().first() }.single().document
		assertEquals("todo_small", document.title)
		assertEquals(1, document.pageCount)
	}
}
