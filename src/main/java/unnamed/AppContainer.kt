package unnamed

import android.content.Context
import androidx.room.Room
import com.scanmate.app.core.database.AppDatabase
import com.scanmate.app.core.database.AppDatabase_Impl
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import kotlinx.coroutines.Dispatchers
import java.io.File

/** The app's services, built once by ScanMateApp. */
class AppContainer(context: Context) {
	@JvmField
	val settingsRepository = SettingsRepository(context)

	@JvmField
	val preferences = settingsRepository

	@JvmField
	val storage = Room.databaseBuilder(context, AppDatabase::class.java, "documents.db").build() as AppDatabase_Impl

	@JvmField
	val ioDispatcher = Dispatchers.IO

	@JvmField
	val files = FileHolder(context)

	@JvmField
	val history = FileStore(storage.historyDao, File(context.filesDir, "history"), ImportSettings(settingsRepository))

	/** The documents: their PDFs, thumbnails and editor files in [files], their rows in `documents`. */
	@JvmField
	val documents = ThumbnailManager(storage.documentDao, files, ioDispatcher, TimeProvider { System.currentTimeMillis() })

	/** Imports photos as pages, renders and exports them. */
	@JvmField
	val importer = ImageImporter(storage.pageDao, files, AppScope())

	init {
		// PdfBox reads its fonts and glyph lists through the app's assets.
		PDFBoxResourceLoader.init(context)
	}

	/** Text recognition, for the OCR tools and the review screen. */
	@JvmField
	val ocrEngine = AppScope()
}
