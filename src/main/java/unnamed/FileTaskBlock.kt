package unnamed

import kotlinx.coroutines.CoroutineScope
import java.io.File
import java.util.UUID
import kotlin.coroutines.Continuation

/**
 * The body of the document repository's decodeThumbnail(file, title), which the tree does not hold:
 * it makes a new document of the PDF [file] titled [title] — the PDF is copied into the new
 * document's folder as source.pdf, then generateThumbnail renders its thumbnail and inserts its row —
 * and returns the new document's id.
 */
class FileTaskBlock(
	private val repository: ThumbnailManager,
	private val file: File,
	private val title: String,
	@Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
	@Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Any? {
	override suspend fun invoke(scope: CoroutineScope): Any? {
		val documentId = UUID.randomUUID().toString()
		val source = hu0.O(file, File((repository.store as FileHolder).documentDir(documentId), "source.pdf"))
		return repository.generateThumbnail(documentId, source, title)
	}
}
