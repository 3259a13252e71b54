package unnamed

import android.net.Uri
import com.scanmate.app.core.database.DocumentEntity
import com.scanmate.app.core.database.PageFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import java.io.File
import java.net.URLConnection
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** What imports picked files into new documents: the app's container. */
class PageImporter(@JvmField val manager: AppContainer)

/** The end of an import: the new document's id and whether to open it, or a failure. */
sealed class ImportResult

data class ImportSucceeded(@JvmField val first: String, @JvmField val second: Boolean) : ImportResult()

object ImportFailed : ImportResult() {
	val INSTANCE: ImportFailed get() = this
}

/** The end of an export to a picked place: done, or why it failed. */
sealed class ExportResult

object ExportSucceeded : ExportResult() {
	val INSTANCE: ExportSucceeded get() = this
}

object CropNotFound : ExportResult() {
	val INSTANCE: CropNotFound get() = this
}

object ExportFailed : ExportResult() {
	val INSTANCE: ExportFailed get() = this
}

/** A document's pages saved as a PDF in the history, at [path]. */
data class ExportedEvent(@JvmField val path: String)

/** Imports images as the pages of a new document titled [title]; returns its id. */
internal suspend fun importImagesAsDocument(manager: AppContainer, uris: List<Uri>, title: String): String {
	val id = UUID.randomUUID().toString()
	val now = System.currentTimeMillis()
	manager.storage.documentDao.insert(DocumentEntity(id, title, now, now, 0, 0))
	try {
		val filter = manager.settingsRepository.defaultFilterFlow.first() as PageFilter
		manager.importer.importImages(id, uris, 0, filter, true)
		val size = manager.storage.pageDao.pages(id).sumOf { File(it.processedPath).length() }
		manager.storage.documentDao.update(manager.storage.documentDao.find(id)!!.copy(sizeBytes = size))
	} catch (failure: Throwable) {
		manager.storage.documentDao.delete(id)
		throw failure
	}
	return id
}

/** The type of the picked file: the provider's, else the one its name tells. */
private fun mimeType(manager: AppContainer, uri: Uri, name: String): String =
	manager.files.context.contentResolver.getType(uri)?.takeIf { it != "application/octet-stream" }
		?: URLConnection.guessContentTypeFromName(uri.lastPathSegment.orEmpty())
		?: URLConnection.guessContentTypeFromName(name).orEmpty()

/** Imports one picked file: a PDF as a document of its own (DocumentFileOps.importDocument), an image as a one-page document. */
class UriImportTask(
	private val manager: AppContainer,
	private val uri: Uri,
	private val name: String,
	@Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
	override suspend fun invoke(scope: CoroutineScope): Any? {
		val type = mimeType(manager, uri, name)
		val title = name.substringBeforeLast('.')
		return when {
			type == "application/pdf" || name.endsWith(".pdf", true) ->
				suspendCoroutineUninterceptedOrReturn { DocumentFileOps.importDocument(manager, manager.files.context, uri, title, manager.documents, it) }
			type.startsWith("image/") -> importImagesAsDocument(manager, listOf(uri), title)
			else -> error("Not an image or a PDF: $uri")
		}
	}
}

/** Imports several picked images as the pages of one document named [name]; one item goes as UriImportTask. */
class BatchImportTask(
	private val items: List<*>,
	private val manager: AppContainer,
	private val name: String,
	@Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
	@Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Any? {
	override suspend fun invoke(scope: CoroutineScope): Any? {
		val uris = items.map { it as Uri }
		if (uris.size == 1) return UriImportTask(manager, uris[0], name, null).invoke(scope)
		require(uris.all { mimeType(manager, it, manager.files.displayName(it)).startsWith("image/") }) { "Only images make a document of several pages" }
		return importImagesAsDocument(manager, uris, name.substringBeforeLast('.'))
	}
}

/** The pages of document [documentId] as one PDF named after [title], at [quality] on [pageSize] pages. */
class PdfExportTask(
	@Suppress("UNUSED_PARAMETER") grayscale: Boolean,
	private val exporter: ImageImporter,
	private val documentId: String,
	private val title: String,
	@Suppress("UNUSED_PARAMETER") password: String?,
	private val quality: Quality,
	@Suppress("UNUSED_PARAMETER") withCover: Boolean,
	private val pageSize: FitMode,
	@Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
	override suspend fun invoke(scope: CoroutineScope): Any? {
		val pages = exporter.repository.pages(documentId).map { FileSource(File(it.processedPath)) }
		val output = exporter.storage.newOutputFile(title.ifBlank { "document" } + ".pdf")
		MixedUtils.exportPagesToPdf(ArrayList(pages), output, pageSize, quality, quality.maxDimension, quality.jpegQuality)
		return output
	}
}
