/*
 * Builds one text for all pages loaded for the query, in load order, joined by blank lines. When
 * withHtml is set, a page that already has ocrLines contributes its stored ocrText and is not
 * recognized again. Every other page is loaded as a bitmap from its processed file, recognized
 * with the given language, and saved back with the new text and box JSON before its text is added.
 */
package unnamed

import android.graphics.Bitmap
import java.io.File
import kotlinx.coroutines.CoroutineScope
import org.json.JSONArray
import org.json.JSONObject

class PageTextBuilder(
    val context: ImageImporter,
    val query: String,
    val withHtml: Boolean,
    val options: OcrLanguage,
) {
    suspend fun build(scope: CoroutineScope): String {
        val iterable = context.repository.loadPages(query)
        val collection = ArrayList<String>(zw.a0(iterable, 10))
        for (p in iterable) {
            fa1.n(scope.l())
            // Pages that already carry boxes reuse their stored text.
            if (withHtml && p.ocrLines != null) {
                val storedText = p.ocrText ?: ""
                collection.add(storedText)
                continue
            }
            val bitmap: Bitmap = PdfDocumentExporter.loadBitmap(File(p.processedPath), 1754)
            val r = try {
                context.scope.recognize(bitmap, options)
            } finally {
                // Recycling in finally frees the bitmap even when recognition throws.
                bitmap.recycle()
            }
            val recognizedText = r.text
            val boxes = r.boxes
            val boxesJson: String?
            if (!boxes.isEmpty()) {
                val array = JSONArray()
                for (box in boxes) {
                    array.put(
                        JSONObject().put("t", box.text).put("l", box.left).put("u", box.top)
                            .put("r", box.right).put("b", box.bottom)
                    )
                }
                boxesJson = array.toString()
            } else {
                // When recognition returns no boxes, the page keeps its previous ocrLines instead
                // of getting an empty array.
                boxesJson = p.ocrLines
            }
            val list = ib1.F(p.copy(ocrText = recognizedText, ocrLines = boxesJson))
            context.repository.updatePages(list)
            collection.add(r.text)
        }
        return r23.t0(yw.s0(collection, "\n\n", null, null, null, 62)).toString()
    }
}
