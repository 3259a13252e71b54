/*
 * Builds the main screen: a Scaffold with a settings action over three tabs, which hold the stored
 * documents with search and sort, the conversion tools, and PdfUiUtils.HistoryScreen. Camera
 * captures and picked files become PageImportContinuation tasks. The import function sends each
 * outcome into a buffered channel, and one LaunchedEffect drains that channel through
 * MultiFlowCollector. Documents opened from the list, from history and from finished imports all
 * go through open, which picks the editor or the review route.
 */
package unnamed

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import coil.compose.AsyncImage
import com.scanmate.app.ScanMateApp
import com.scanmate.app.core.database.DocumentWithCover
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import java.io.File

/** Draws a composable lambda of the code's (a ComposeContentSlot or ComposeBlock case) for [value]. */
@Composable
internal fun Slot(lambda: Function3<Any?, Any?, Any?, Any?>, value: Any? = null) {
	lambda.invoke(value, Composer.of(currentComposer), 0)
}

/**
 * The main route: the settings action, and the Documents, Tools and History sections as tabs. Scans and imports go
 * through PageImportContinuation; their results reach MultiFlowCollector case 6, which opens the new document or
 * shows import_failed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MainScreen(nav: NavController) {
	val context = LocalContext.current
	// The container is read once from the application object and kept across recompositions; the
	// cast fails unless the application is ScanMateApp.
	val container = remember { (context.applicationContext as ScanMateApp).container }
	val scope = rememberCoroutineScope()
	val snackbar = remember { SnackbarHostState() }
	// A buffered channel lets import coroutines hand over their outcomes without waiting for the
	// collector, up to the channel's buffer size.
	val results = remember { Channel<ImportResult>(Channel.BUFFERED) }
	var tab by rememberSaveable { mutableIntStateOf(0) }
	// A PDF opens in the editor through NavRouteHandler [kind], a scan in review.
	fun open(id: String, kind: Int) = scope.launch(Dispatchers.Main) {
		// Runs on Main because NavController is used on the main thread. If find returns null,
		// sourcePdfPath reads as null and the id goes to review.
		if (container.storage.documentDao.find(id)?.sourcePdfPath != null) NavRouteHandler(nav, kind).invoke(id) else nav.navigate("review/$id")
	}
	// Keyed on Unit, so recomposition does not restart the collection; it ends when MainScreen
	// leaves composition.
	LaunchedEffect(Unit) {
		// Adapts open to the Function2 that MultiFlowCollector takes. The first argument is the
		// document id, the second is not read, and opening uses kind 4.
		val open = object : Function2<Any?, Any?, Any?> {
			override fun invoke(first: Any?, second: Any?): Any? {
				open(first as String, 4)
				return Unit
			}
		}
		results.receiveAsFlow().collect(MultiFlowCollector(open, snackbar, context))
	}
	// Sends the task's ImportResult into the channel, or ImportFailed when the task throws an
	// Exception, including a failed cast.
	fun import(task: PageImportContinuation) = scope.launch {
		results.send(
			try {
				task.lambda<suspend () -> Any?>()() as ImportResult
			} catch (e: CancellationException) {
				// Cancellation is rethrown so that a cancelled scope stops the import instead of
				// reporting it as a failure.
				throw e
			} catch (e: Exception) {
				ImportFailed
			},
		)
	}
	// The file the pending camera capture writes to, which onScan sets just before the launch.
	var photo by remember { mutableStateOf<File?>(null) }
	// With no file recorded, the result is ignored. A capture reported as taken with a non-empty
	// file is imported as one page; anything else deletes the file.
	val camera = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { taken ->
		val file = photo ?: return@rememberLauncherForActivityResult
		val title = "Scan " + DateFormatter.format(System.currentTimeMillis())
		val uri = FileProvider.getUriForFile(context, context.packageName + ".files", file)
		if (taken && file.length() > 0) import(PageImportContinuation(PageImporter(container), uri, title, null, 1)) else file.delete()
	}
	// An empty list, as from a cancelled picker, imports nothing. The title is the first file's
	// display name; one file is imported with kind 1, and several go as one list with kind 2.
	val picker = rememberLauncherForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) { uris ->
		if (uris.isNotEmpty()) {
			val name = container.files.displayName(uris[0])
			import(
				if (uris.size == 1) PageImportContinuation(PageImporter(container), uris[0], name, null, 1)
				else PageImportContinuation(PageImporter(container), uris, name, null, 2),
			)
		}
	}
	Scaffold(
		topBar = {
			TopAppBar(title = {}, actions = {
				IconButton(onClick = { nav.navigate("settings") }) { Icon(Icons.Filled.Settings, contentDescription = "Settings") }
			})
		},
		snackbarHost = { SnackbarHost(snackbar) },
	) { padding ->
		Column(Modifier.padding(padding)) {
			TabRow(tab) {
				listOf("Documents", "Tools", "History").forEachIndexed { index, label ->
					Tab(tab == index, onClick = { tab = index }, text = { Text(label) })
				}
			}
			when (tab) {
				// onScan creates the camera folder in the cache directory, names the file by the
				// current milliseconds, and records it in photo before launching.
				0 -> DocumentsSection(
					container,
					onScan = {
						val file = File(File(context.cacheDir, "camera").apply { mkdirs() }, "photo_" + System.currentTimeMillis() + ".jpg")
						photo = file
						camera.launch(FileProvider.getUriForFile(context, context.packageName + ".files", file))
					},
					onImport = { picker.launch(arrayOf("image/*", "application/pdf")) },
					onOpen = { open(it, 2) },
				)
				// Conversion actions navigate to convert/ plus the kind's name, with the path
				// URI-encoded as the input parameter so that separators in it do not break the
				// route.
				2 -> PdfUiUtils.HistoryScreen(
					// A PDF becomes a document and opens in the editor; one PdfBox cannot read opens in the system's viewer.
					KeyExtractor { path ->
						scope.launch(Dispatchers.Main) {
							val file = File(path as String)
							runCatching { container.documents.decodeThumbnail(file, file.nameWithoutExtension) }
								.onSuccess { NavRouteHandler(nav, 3).invoke(it) }
								.onFailure { container.files.open(context, file) }
						}
					},
					ItemActionCallback { path, kind -> nav.navigate("convert/" + kind.name + "?input=" + Uri.encode(path)) },
					Composer.of(currentComposer),
					0,
				)
				// Tools lists every ConversionKind except CLEAN_PHOTO; tapping one navigates with
				// NavRouteHandler kind 6 and that kind.
				1 -> LazyColumn {
					items(ConversionKind.entries.filter { it != ConversionKind.CLEAN_PHOTO }) { kind ->
						ListItem(
							headlineContent = { Text(stringResource(AppUtils.toolTitleRes(kind))) },
							modifier = Modifier.clickable { NavRouteHandler(nav, 6).invoke(kind) },
						)
					}
				}
			}
		}
	}
}

/** The documents with their covers, sorted and filtered by the search, with the scan, import and sort buttons. */
@Composable
private fun DocumentsSection(container: AppContainer, onScan: () -> Unit, onImport: () -> Unit, onOpen: (String) -> Unit) {
	val dao = container.storage.documentDao
	val documents by remember { dao.documentsWithCover() }.collectAsState(emptyList())
	var query by rememberSaveable { mutableStateOf("") }
	var sort by rememberSaveable { mutableStateOf(SortOrder.RECENT) }
	// Recomputed whenever the query or the document list changes. A blank query gives null,
	// meaning no filter; otherwise the result is the ids that dao.search returns for the trimmed
	// query.
	val matches by produceState<List<String>?>(null, query, documents) { value = if (query.isBlank()) null else dao.search(query.trim()) }
	// An item is kept when matches is null (null != false) or contains its id. With matches ["a"],
	// item "b" gives false != false and is dropped.
	val shown = documents.filter { matches?.contains(it.document.id) != false }.let { list ->
		when (sort) {
			// RECENT keeps the order the DAO emits, NAME compares lowercased titles, and SIZE puts
			// the largest first.
			SortOrder.RECENT -> list
			SortOrder.NAME -> list.sortedBy { it.document.title.lowercase() }
			SortOrder.SIZE -> list.sortedByDescending { it.document.sizeBytes }
		}
	}
	Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
		Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
			Button(onScan) { Slot(ComposeContentSlot(1)) }
			OutlinedButton(onImport) { Slot(ComposeContentSlot(2)) }
			// Each tap moves to the next SortOrder entry, and the modulo wraps the last entry back
			// to the first.
			TextButton({ sort = SortOrder.entries[(sort.ordinal + 1) % SortOrder.entries.size] }) { Slot(ComposeBlock(sort, 7)) }
		}
		OutlinedTextField(query, { query = it }, Modifier.fillMaxWidth(), label = { Text("Search") }, singleLine = true)
		// The empty slot shows only while a search is active and finds nothing, not when there are
		// simply no documents.
		if (matches != null && shown.isEmpty()) Slot(ComposeContentSlot(0))
		LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
			items(shown, key = { it.document.id }) { item -> DocumentRow(item, onOpen) }
		}
	}
}

/** A document: its cover, title, page count and size. */
@Composable
private fun DocumentRow(item: DocumentWithCover, onOpen: (String) -> Unit) {
	val document = item.document
	// A null coverPath passes null as the image model; tapping the row opens the document by its
	// id.
	ListItem(
		headlineContent = { Text(document.title) },
		supportingContent = { Text(document.pageCount.toString() + " · " + DurationFormat.format(document.sizeBytes)) },
		leadingContent = { AsyncImage(item.coverPath?.let(::File), document.title, Modifier.size(48.dp)) },
		modifier = Modifier.clickable { onOpen(document.id) },
	)
}
