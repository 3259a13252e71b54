/*
 * Builds a one-page A4 cover PDF from a CoverInfo on the IO dispatcher and saves it to the output
 * file. Text is laid out as centred lines, moving down the page through a running y position.
 * afterRender runs only after the IO block has returned and the file is saved. The preview is then
 * rendered from that saved file, so both steps see the finished PDF. The first helper suspends
 * until a flow yields its first value.
 */
package unnamed

import android.content.Context
import android.graphics.BitmapFactory
import com.scanmate.app.R
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font
import com.tom_roush.pdfbox.pdmodel.graphics.image.LosslessFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import java.io.File

object SharedFunctions {
	/** kotlinx `Flow.first()`. */
	suspend fun first(flow: Flow<*>): Any? = flow.first()

	/**
	 * Writes the cover page of [details] (A4, [logo] at its top when given, each field on its own centred line) to the
	 * PDF [output], hands the details to [afterRender] and returns the page's preview.
	 */
	suspend fun renderCover(context: Context, details: CoverInfo, logo: File?, output: File, afterRender: suspend (CoverInfo) -> Unit): PreviewImage {
		withContext(Dispatchers.IO) {
			val regular = if (details.serif) PDType1Font.TIMES_ROMAN else PDType1Font.HELVETICA
			val bold = if (details.serif) PDType1Font.TIMES_BOLD else PDType1Font.HELVETICA_BOLD
			val assignment = details.kind == CoverKind.ASSIGNMENT
			// A blank value gives an empty string, which line() then skips, so an unset field
			// leaves no label and takes no vertical space.
			fun field(label: Int, value: String) = if (value.isBlank()) "" else context.getString(label) + ": " + value
			PDDocument().use { document ->
				val page = PDPage(PDRectangle.A4)
				document.addPage(page)
				val width = page.mediaBox.width
				// PDF y grows upward from the bottom, so layout starts one inch (72 points) below
				// the top edge and y only decreases from here.
				var y = page.mediaBox.height - 72f
				PDPageContentStream(document, page).use { stream ->
					if (details.border) {
						stream.setLineWidth(2f)
						// The border is inset 30 points on every side, hence the 60 taken off each
						// dimension.
						stream.addRect(30f, 30f, width - 60f, page.mediaBox.height - 60f)
						stream.stroke()
					}
					if (logo != null) {
						val image = LosslessFactory.createFromImage(document, logo.inputStream().use(BitmapFactory::decodeStream))
						// The logo is drawn 90 points high with its aspect ratio kept; for
						// example, a 300×150 bitmap becomes 180 points wide.
						val imageWidth = 90f * image.width / image.height
						stream.drawImage(image, (width - imageWidth) / 2, y - 90f, imageWidth, 90f)
						// Moves y past the 90-point logo plus a 24-point gap.
						y -= 114f
					}
					fun line(text: String, font: PDType1Font = regular, size: Float = 14f, space: Float = 10f) {
						if (text.isBlank()) return
						// y drops by the font size first because text is drawn at its baseline.
						y -= size
						stream.beginText()
						stream.setFont(font, size)
						// Type 1 glyph widths are in thousandths of the font size, so /1000 × size
						// gives the width in points; half the leftover page width centres the
						// text.
						stream.newLineAtOffset((width - font.getStringWidth(text) / 1000f * size) / 2, y)
						stream.showText(text)
						stream.endText()
						y -= space
					}
					line(details.universityName, bold, 20f)
					line(details.department, space = 40f)
					line(if (assignment) "Assignment" else "Lab report", bold, 24f)
					line(field(R.string.cover_number, details.number))
					// The topic's label depends on the cover kind: topic for an assignment,
					// experiment otherwise.
					line(field(if (assignment) R.string.cover_topic else R.string.cover_experiment, details.topic))
					line(field(R.string.course_code, details.courseCode))
					line(field(R.string.course_title, details.courseTitle), space = 40f)
					line(context.getString(R.string.cover_submitted_to), bold, 16f)
					listOf(details.teacherName, details.teacherDesignation, details.teacherDepartment).forEach { line(it) }
					// Adds a 30-point gap between the teacher and student blocks, on top of the
					// last line's own spacing.
					y -= 30f
					line(context.getString(R.string.cover_submitted_by), bold, 16f)
					line(details.studentName)
					line(field(R.string.profile_id, details.studentId))
					line(field(R.string.cover_batch, details.batch))
					line(field(R.string.cover_section, details.section), space = 40f)
					line(field(R.string.cover_date, details.date))
				}
				// The content stream is closed by its use block before saving, so everything drawn
				// reaches the file.
				document.save(output)
			}
		}
		afterRender(details)
		return PreviewImage(PdfTools.renderPage(output, 0, 600))
	}
}
