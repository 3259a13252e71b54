package unnamed

import com.scanmate.app.core.database.DocumentEntity
import java.io.File
import kotlin.coroutines.CoroutineContext

/** The document repository (the container's `documents`) as PdfExporter and CoverPageJob name it. */
typealias DocumentStore = ThumbnailManager

/** A `documents` row as the document repository's callers name it. */
typealias DocumentInfo = DocumentEntity

val DocumentStore.documentDao: DocumentDao
	get() = holder as DocumentDao

val DocumentStore.fileStore: FileHolder
	get() = store as FileHolder

val DocumentStore.ioContext: CoroutineContext
	get() = queue as CoroutineContext

fun DocumentStore.documentFile(documentId: String): File = getPdfFile(documentId)

suspend fun DocumentStore.rebuildDocument(documentId: String) = updateThumbnail(documentId)
