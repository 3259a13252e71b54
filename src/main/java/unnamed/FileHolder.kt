package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import androidx.core.content.FileProvider
import kotlinx.coroutines.Dispatchers
import java.io.File
import java.net.URLConnection
import java.util.UUID
import kotlin.coroutines.CoroutineContext

/** The app's files: inputs copied into [workDir], tool outputs, and one folder per document. */
class FileHolder(@JvmField val context: Context) {
	@JvmField
	val workDir = File(context.cacheDir, "work")

	@JvmField
	val ioContext: CoroutineContext = Dispatchers.IO

	/** Inside the work folder, so that a result can be the input of the next tool (ConvertScreen opens only work and history files). */
	private val outputDir = File(workDir, "outputs")

	/** Copies the picked document into the work folder as `in_<time>_<id>_<name>`. */
	fun importUri(uri: Uri): File {
		val target = workFile(displayName(uri))
		copyInto(uri, target)
		return target
	}

	/** Copies [file] into the work folder under the same naming as an import. */
	fun copyToWork(file: File): File = file.copyTo(workFile(file.name))

	/** A new output file named [name]; an older output of that name is replaced. */
	fun newOutputFile(name: String): File {
		outputDir.mkdirs()
		return File(outputDir, name).also { it.delete() }
	}

	/** Opens the system share sheet for [file]. */
	fun share(context: Context, file: File, mimeType: String) {
		val uri = FileProvider.getUriForFile(context, context.packageName + ".files", file)
		val send = Intent(Intent.ACTION_SEND)
			.setType(mimeType)
			.putExtra(Intent.EXTRA_STREAM, uri)
			.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
		context.startActivity(Intent.createChooser(send, file.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
	}

	/** The folder of document [documentId], made when missing. */
	fun documentDir(documentId: String): File = File(File(context.filesDir, "documents"), documentId).apply { mkdirs() }

	/** The photos of document [documentId] as taken or imported. */
	fun originalsDir(documentId: String): File = File(documentDir(documentId), "originals").apply { mkdirs() }

	/** A new path for a rendered page image of document [documentId]: each call gives another. */
	fun outputFile(documentId: String, pageId: String): File =
		File(File(documentDir(documentId), "pages").apply { mkdirs() }, pageId + "_" + UUID.randomUUID().toString().take(8) + ".jpg")

	/** Copies the content at [uri] into [target]. */
	fun copyInto(uri: Uri, target: File) {
		val input = context.contentResolver.openInputStream(uri) ?: error("Cannot read $uri")
		input.use { source -> target.outputStream().use { source.copyTo(it) } }
	}

	private fun workFile(name: String): File {
		workDir.mkdirs()
		return File(workDir, "in_" + System.currentTimeMillis() + "_" + UUID.randomUUID().toString().take(8) + "_" + name)
	}

	/** The picked document's name. */
	fun displayName(uri: Uri): String =
		context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
			if (cursor.moveToFirst()) cursor.getString(0) else null
		} ?: uri.lastPathSegment?.substringAfterLast('/') ?: "file"

	/** Opens [file] in an app the user picks for its type. */
	fun open(context: Context, file: File) {
		val uri = FileProvider.getUriForFile(context, context.packageName + ".files", file)
		val view = Intent(Intent.ACTION_VIEW).setDataAndType(uri, mimeType(file)).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
		context.startActivity(Intent.createChooser(view, file.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
	}

	companion object {
		/** The MIME type of [file] by its extension; any type when the extension is unknown. */
		@JvmStatic
		fun mimeType(file: File): String = URLConnection.guessContentTypeFromName(file.name) ?: "*/*"
	}
}

/** The file store as the page importer names it. */
typealias ScanStorage = FileHolder
