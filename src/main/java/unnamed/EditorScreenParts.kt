/*
 * Supplies the editor screen's composable pieces and callback objects, which EditorScreenKt
 * creates and passes to Compose. Each callback holds the view-model or a piece of MutableState
 * from the screen and turns a user action into a view-model call or a state change. The dialogs
 * use those state flags: an action sets a flag to true to open a dialog, and the dialog's buttons
 * set it back to false. EditorPage renders the current PDF page and draws the edits on top, in
 * page fractions from 0 to 1, so that a drawing matches the PDF at any canvas size. Gestures
 * become view-model calls, or a draft element that is committed when the drag ends.
 */
package unnamed

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Paint
import android.net.Uri
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.outlined.MoreVert
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.UUID
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import androidx.compose.runtime.Composer as RealComposer

// The editor screen's parts that EditorScreenKt builds: its tool list, callbacks, restart blocks, top bar, page
// canvas, dialogs and the page manager.

/** One tool of the toolbar: its type, icon and label. */
data class ToolItem(@JvmField val type: ToolType, @JvmField val icon: IconVector, @JvmField val label: Int)

/** A composable block of EditorScreenKt: [body] runs on the library's composer, which it gets bare or in the code's wrapper. */
abstract class EditorBlock : Function2<Any?, Int, Any?> {
	/**
	 * Gets the unwrapped library composer, so Compose calls inside it work directly.
	 */
	abstract fun body(composer: RealComposer)

	override fun invoke(composer: Any?, changed: Int): Any? {
		val real = realOf(composer)
		// The low two bits of changed equal to 2 mean the arguments are unchanged, so while the
		// composer is skipping, the group is skipped and the body does not run.
		if (changed and 3 == 2 && real.skipping) real.skipToGroupEnd() else body(real)
		return Unit
	}
}

/**
 * Accepts either the code's Composer wrapper, using its real field, or a bare library composer;
 * any other value, null included, fails the cast.
 */
fun realOf(composer: Any?) = (composer as? Composer)?.real ?: composer as RealComposer

/** A restart block: runs [block] again with the code's composer and the changed flags marked forced. */
private abstract class Restart(private val changed: Int) : Function2<RealComposer, Int, Any?> {
	/**
	 * Subclasses call the matching EditorScreenKt function again with the arguments captured at
	 * construction.
	 */
	abstract fun run(composer: EditorComposer, changed: Int)

	override fun invoke(composer: RealComposer, changed: Int): Any? {
		// OR-ing 1 into the captured flags sets the force bit before AppUtils adjusts them for the
		// restart.
		run(EditorComposer.of(composer), AppUtils.updateChangedFlags(this.changed or 1))
		return Unit
	}
}

/**
 * These restart classes each delegate to an anonymous Restart that re-invokes one EditorScreenKt
 * composable with the arguments held in its constructor.
 */
class ToolItemUpdate(private val color: Int, private val onColor: Function1<Any?, Any?>, private val modifier: sq1?, changed: Int, private val defaults: Int) : Function2<RealComposer, Int, Any?> by object : Restart(changed) {
	override fun run(composer: EditorComposer, changed: Int) = EditorScreenKt.toolItem(color, onColor, modifier, composer, changed, defaults)
}

class PageUpdate(private val onBack: Function0<Any?>, private val onNavigate: Function1<Any?, Any?>, changed: Int, @Suppress("UNUSED_PARAMETER") kind: Int) : Function2<RealComposer, Int, Any?> by object : Restart(changed) {
	override fun run(composer: EditorComposer, changed: Int) = EditorScreenKt.EditorScreen(onBack, onNavigate, composer, changed)
}

class ToolbarUpdate(
	state: EditorState, onTool: Function1<Any?, Any?>, onImage: Function0<Any?>, onSignature: Function0<Any?>, onColor: Function1<Any?, Any?>, onWidth: Function1<Any?, Any?>, onSize: Function1<Any?, Any?>, onDelete: Function0<Any?>, onEdit: Function0<Any?>, onPage: Function1<Any?, Any?>, changed: Int,
) : Function2<RealComposer, Int, Any?> by object : Restart(changed) {
	override fun run(composer: EditorComposer, changed: Int) = EditorScreenKt.EditorToolbar(state, onTool, onImage, onSignature, onColor, onWidth, onSize, onDelete, onEdit, onPage, composer, changed)
}

class RenameUpdate(text: String, onDismiss: Function0<Any?>, onConfirm: Function1<Any?, Any?>, changed: Int, @Suppress("UNUSED_PARAMETER") kind: Int) : Function2<RealComposer, Int, Any?> by object : Restart(changed) {
	override fun run(composer: EditorComposer, changed: Int) = EditorScreenKt.RenameField(text, onDismiss, onConfirm, composer, changed)
}

class ToolRowUpdate(icon: IconVector, label: String, selected: Boolean, onClick: Function0<Any?>, changed: Int) : Function2<RealComposer, Int, Any?> by object : Restart(changed) {
	override fun run(composer: EditorComposer, changed: Int) = EditorScreenKt.ToolButton(icon, label, selected, onClick, composer, changed)
}

/** Builds the editor's view-model from the app's container and the route's saved state. */
class ViewModelInitializer(private val container: AppContainer, @Suppress("UNUSED_PARAMETER") kind: Int) : (CreationExtras) -> PdfEditorViewModel {
	override fun invoke(extras: CreationExtras) = PdfEditorViewModel(container.documents, container.files, extras.createSavedStateHandle())
}

class ToolSelectAction(private val color: Int, @Suppress("UNUSED_PARAMETER") kind: Int, private val onSelect: Function1<Any?, Any?>) : Function0<Any?> {
	/**
	 * Passes the captured colour int, not the tool, to the selection callback.
	 */
	override fun invoke(): Any? = onSelect.invoke(color)
}

class ToolRowAction(@Suppress("UNUSED_PARAMETER") kind: Int, private val onSelect: Function1<Any?, Any?>, private val item: ToolItem) : Function0<Any?> {
	/**
	 * Sends the item's ToolType, so one callback serves every row of the toolbar.
	 */
	override fun invoke(): Any? = onSelect.invoke(item.type)
}

/** The previous (kind 0) or next page. */
class PageNavAction(private val onPage: Function1<Any?, Any?>, private val state: EditorState, private val kind: Int) : Function0<Any?> {
	/**
	 * No bounds check is made here; with pageIndex 3, kind 0 asks for page 2 and any other kind
	 * asks for 4, and onPage must reject -1 or pageCount.
	 */
	override fun invoke(): Any? = onPage.invoke(state.pageIndex + if (kind == 0) -1 else 1)
}

/** Clears a dialog flag. */
class ClearAction(private val flag: MutableState<Any?>, @Suppress("UNUSED_PARAMETER") kind: Int) : Function0<Any?> {
	override fun invoke(): Any? {
		flag.value = false
		return Unit
	}
}

/** The picked image (null when cancelled) goes on the current page. */
class PickDocumentAction(private val viewModel: PdfEditorViewModel, @Suppress("UNUSED_PARAMETER") kind: Int) : Function1<Any?, Any?> {
	override fun invoke(input: Any?): Any? = if (input != null) viewModel.importImage(input as Uri, false) else Unit
}

/** A page picked in the page manager (kind 0) is shown; a signature picked (kind 1) goes on the page. */
class ToggleAction(private val viewModel: PdfEditorViewModel, private val flag: MutableState<Any?>, private val kind: Int) : Function1<Any?, Any?> {
	override fun invoke(input: Any?): Any? {
		// Kind 0 expects an Int page index, and any other kind expects a File, whose path is added
		// as an image with the second flag true; the flag is cleared in both cases.
		if (kind == 0) viewModel.setPage(input as Int) else viewModel.addImage((input as File).path, true)
		flag.value = false
		return Unit
	}
}

/** `vm.movePage(from, to)` as a bound function reference. */
class MovePageReference(
	@Suppress("UNUSED_PARAMETER") arity: Int, private val receiver: Any, owner: Class<*>, name: String, signature: String, flags: Int, extra: Int, kind: Int,
) : Function2<Any?, Any?, Any?> {
	/**
	 * Both arguments are cast to Int, so the caller must pass page indices.
	 */
	override fun invoke(first: Any?, second: Any?): Any? = (receiver as PdfEditorViewModel).movePage(first as Int, second as Int)
}

/** Shares page [input] as a PNG image, then closes the page manager. */
class PageActions(private val viewModel: PdfEditorViewModel, private val context: Context, private val flag: MutableState<Any?>, @Suppress("UNUSED_PARAMETER") state: State<*>) : Function1<Any?, Any?> {
	override fun invoke(input: Any?): Any? {
		// The page manager closes at once, before the slow render and file write start.
		flag.value = false
		viewModel.viewModelScope().launch(Dispatchers.Main) {
			val files = (context.applicationContext as com.scanmate.app.ScanMateApp).container.files
			val image = withContext(Dispatchers.IO) {
				// Rendering at 1200 px wide and compressing run on the IO dispatcher; the file
				// name is one-based, so index 0 becomes page_1.png. The PNG quality value of 100
				// has no effect because PNG is lossless.
				val bitmap = PdfThumbnails.renderPage(viewModel.repository.getPdfFile(viewModel.pdfId), input as Int, 1200)
				files.newOutputFile("page_" + (input + 1) + ".png").also { file -> file.outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) } }
			}
			// Sharing runs back on Main, after the file is fully written.
			files.share(context, image, "image/png")
		}
		return Unit
	}
}

private fun ViewModel.viewModelScope() = pd1.F(this)

/** Loads the image of page [first] for the page manager (a suspend `(page) -> ImageBitmap`). */
class RotateAction(private val viewModel: PdfEditorViewModel, @Suppress("UNUSED_PARAMETER") completion: Any?) : Function2<Any?, Any?, Any?> {
	@Suppress("UNCHECKED_CAST")
	override fun invoke(first: Any?, second: Any?): Any? = (suspend { renderPage(viewModel, first as Int, 240) } as (Any?) -> Any?)(second)
}

/** Page [page] of the document [widthPx] pixels wide. */
suspend fun renderPage(viewModel: PdfEditorViewModel, page: Int, widthPx: Int): ImageBitmap = withContext(Dispatchers.IO) {
	// Runs on the IO dispatcher; the caller receives a Compose ImageBitmap wrapping the Android
	// bitmap.
	PdfThumbnails.renderPage(viewModel.repository.getPdfFile(viewModel.pdfId), page, widthPx).asImageBitmap()
}

/** System back: asks whether to draw the edits into the PDF when there are any, else leaves. */
class ToolbarAction(private val onBack: Function0<Any?>, private val uiState: State<*>, private val showDiscard: MutableState<Any?>, @Suppress("UNUSED_PARAMETER") kind: Int) : Function0<Any?> {
	override fun invoke(): Any? {
		val state = uiState.value as EditorState
		// When there are no edits but an operation is in progress, back does nothing at all.
		if (state.elements.isNotEmpty()) showDiscard.value = true else if (!state.working) onBack.invoke()
		return Unit
	}
}

/** Dismissing the text dialog gives the box its text back (a new, empty box goes). */
class RenameAction(private val viewModel: PdfEditorViewModel, private val id: String, private val text: String, private val request: MutableState<Any?>, @Suppress("UNUSED_PARAMETER") kind: Int) : Function0<Any?> {
	override fun invoke(): Any? {
		// Clearing the request first closes the dialog before the view-model updates the text.
		request.value = null
		viewModel.updateText(id, text)
		return Unit
	}
}

class RenameCommit(private val viewModel: PdfEditorViewModel, private val id: String, private val request: MutableState<Any?>) : Function1<Any?, Any?> {
	/**
	 * Confirming the dialog stores the field's current text in the box with [id].
	 */
	override fun invoke(input: Any?): Any? {
		request.value = null
		viewModel.updateText(id, input as String)
		return Unit
	}
}

/** Saves the exported copy to the Uri picked for it, then says so. */
class ImportAction(
	private val scope: CoroutineScope, private val pendingExport: MutableState<Any?>, private val host: SnackbarHostState, private val context: Context,
	@Suppress("UNUSED_PARAMETER") container: AppContainer, @Suppress("UNUSED_PARAMETER") kind: Int,
) : Function1<Any?, Any?> {
	override fun invoke(input: Any?): Any? {
		// Nothing happens when no export is pending.
		val file = pendingExport.value as File? ?: return Unit
		// The pending file is cleared before the null check, so cancelling the picker also forgets
		// the export.
		pendingExport.value = null
		if (input == null) return Unit
		scope.launch(Dispatchers.Main) {
			// The exported file is copied into the chosen Uri through the content resolver on the
			// IO dispatcher.
			withContext(Dispatchers.IO) { context.contentResolver.openOutputStream(input as Uri)?.use { out -> file.inputStream().use { it.copyTo(out) } } }
			host.showSnackbar("Saved " + file.name)
		}
		return Unit
	}
}

/** Handles the view-model's events: text to edit opens the text dialog, an export asks where to save it, errors show. */
class EffectAction(
	private val viewModel: PdfEditorViewModel, @Suppress("UNUSED_PARAMETER") onNavigate: Function1<Any?, Any?>, private val saveLauncher: ActivityLauncher,
	@Suppress("UNUSED_PARAMETER") container: AppContainer, @Suppress("UNUSED_PARAMETER") context: Context, private val host: SnackbarHostState,
	private val request: MutableState<Any?>, private val pendingExport: MutableState<Any?>, @Suppress("UNUSED_PARAMETER") completion: Any?,
) : Function2<Any?, Any?, Any?> {
	@Suppress("UNCHECKED_CAST")
	override fun invoke(first: Any?, second: Any?): Any? = (suspend { collect() } as (Any?) -> Any?)(second)

	private suspend fun collect() = withContext(Dispatchers.Main) {
		// Both kinds of text event store the pair of id and current text in request, and that pair
		// is what opens the text dialog.
		viewModel.events.collect { event ->
			when (event) {
				is BoxEdit -> request.value = Pair(event.id, event.text)
				is TextSelectedEvent -> request.value = Pair(event.id, event.text)
				is TextErrorEvent -> launch { host.showSnackbar("No text here") }
				is ExportReadyEvent -> {
					// The file is stored before the picker opens, because ImportAction reads it
					// from pendingExport once a Uri comes back.
					pendingExport.value = event.file
					saveLauncher.launch(event.file.name)
				}
			}
		}
	}
}

/** The top bar: back, the page, undo and redo, and the menu (pages, save to the PDF, export, discard). */
@OptIn(ExperimentalMaterial3Api::class)
class ScreenContent(
	private val uiState: State<*>, private val onBack: Function0<Any?>, private val viewModel: PdfEditorViewModel, private val showMenu: MutableState<Any?>,
	private val showPages: MutableState<Any?>, private val showConfirm: MutableState<Any?>,
) : EditorBlock() {
	/**
	 * Reads the state on every recomposition, so Undo and Redo enable or disable as canUndo and
	 * canRedo change.
	 */
	override fun body(composer: RealComposer) = composer.call {
		val state = uiState.value as EditorState
		TopAppBar(
			title = { Text("Edit PDF") },
			navigationIcon = { IconButton({ onBack.invoke() }) { Icon(Icons.AutoMirrored.Outlined.ArrowBack, "Back") } },
			actions = {
				TextButton({ viewModel.undo() }, enabled = state.canUndo) { Text("Undo") }
				TextButton({ viewModel.redo() }, enabled = state.canRedo) { Text("Redo") }
				IconButton({ showMenu.value = true }) { Icon(Icons.Outlined.MoreVert, "More") }
				DropdownMenu(showMenu.value == true, { showMenu.value = false }) {
					// Each menu item closes the menu first and then runs its action; Save to PDF
					// passes an empty completion, so the screen stays open.
					for ((label, action) in listOf<Pair<String, () -> Unit>>(
						"Pages" to { showPages.value = true }, "Save to PDF" to { viewModel.saveToPdf {} },
						"Export" to { viewModel.export() }, "Discard edits" to { showConfirm.value = true },
					)) DropdownMenuItem({ Text(label) }, { showMenu.value = false; action() })
				}
			},
		)
	}
}

class ScreenSnackbar(private val host: SnackbarHostState, @Suppress("UNUSED_PARAMETER") kind: Int) : EditorBlock() {
	override fun body(composer: RealComposer) = composer.call { SnackbarHost(host) }
}

/** A button of a dialog: kind 6 leaves, 7 discards the edits, otherwise it draws the edits into the PDF and leaves. */
class ToolbarContent(private val kind: Int, private val target: Any, private val flag: MutableState<Any?>) : EditorBlock() {
	override fun body(composer: RealComposer) = composer.call {
		TextButton({
			// The dialog flag is cleared before the action runs.
			flag.value = false
			// Kind 6 expects target to be a function; any other kind expects the view-model.
			if (kind == 6) (target as Function0<Any?>).invoke() else (target as PdfEditorViewModel).discardEdits()
		}) { Text(if (kind == 6) "Later" else "Discard") }
	}
}

class OverlayContent(private val viewModel: PdfEditorViewModel, private val onBack: Function0<Any?>, private val flag: MutableState<Any?>, @Suppress("UNUSED_PARAMETER") kind: Int) : EditorBlock() {
	override fun body(composer: RealComposer) = composer.call {
		TextButton({
			flag.value = false
			// Leaving happens only through saveToPdf's completion callback, after the save.
			viewModel.saveToPdf { onBack.invoke() }
		}) { Text("Save") }
	}
}

/** Kind 2: the cancel button that clears [state]; kind 3: the text field of the text dialog. */
class HistoryContent(private val state: MutableState<Any?>, private val kind: Int) : EditorBlock() {
	override fun body(composer: RealComposer) = composer.call {
		// Kind 2 writes false into [state]; any other kind treats [state] as the dialog's text and
		// writes each edit back to it.
		if (kind == 2) TextButton({ state.value = false }) { Text("Cancel") } else OutlinedTextField(state.value as String, { state.value = it }, Modifier.testTag("editor_text"))
	}
}

class RenameLabel(@Suppress("UNUSED_PARAMETER") kind: Int, private val onConfirm: Function1<Any?, Any?>, private val text: MutableState<Any?>) : EditorBlock() {
	/**
	 * Confirms with whatever text the field holds at the moment of the click.
	 */
	override fun body(composer: RealComposer) = composer.call { TextButton({ onConfirm.invoke(text.value) }) { Text("OK") } }
}

class RenameIcon(@Suppress("UNUSED_PARAMETER") kind: Int, private val onDismiss: Function0<Any?>) : EditorBlock() {
	override fun body(composer: RealComposer) = composer.call { TextButton({ onDismiss.invoke() }) { Text("Cancel") } }
}

/** Fixed text of the editor's dialogs and buttons, usable as a plain or a row composable block. */
class EditorText(private val text: String) : EditorBlock(), Function3<Any?, Any?, Int, Any?> {
	override fun body(composer: RealComposer) = composer.call { Text(text) }

	/**
	 * The row-scope form ignores its scope and composes like the plain form.
	 */
	override fun invoke(scope: Any?, composer: Any?, changed: Int) = invoke(composer, changed)
}

class EditorIcon(private val icon: IconVector, private val description: String) : EditorBlock() {
	override fun body(composer: RealComposer) = composer.call { Icon(icon.vector, description) }
}

@Composable
fun BusyOverlay(message: String) {
	// A dark overlay at about 40% opacity fills the screen and centres a spinner above the
	// message.
	Box(Modifier.fillMaxSize().background(Color(0x66000000)).clickable(enabled = false) {}, contentAlignment = Alignment.Center) {
		Column(horizontalAlignment = Alignment.CenterHorizontally) {
			CircularProgressIndicator()
			Text(message, color = Color.White)
		}
	}
}

/** The page being edited: the rendered page under its edits, with the current tool's gestures. */
class ScreenFab(@Suppress("UNUSED_PARAMETER") kind: Int, private val viewModel: PdfEditorViewModel, private val uiState: State<*>) : Function3<PaddingValues, Any?, Int, Any?> {
	/**
	 * The Scaffold's content padding is passed through, so the page stays clear of the top bar.
	 */
	override fun invoke(padding: PaddingValues, composer: Any?, changed: Int): Any? = realOf(composer).call { EditorPage(viewModel, uiState.value as EditorState, padding) }
}

@Composable
private fun EditorPage(viewModel: PdfEditorViewModel, state: EditorState, padding: PaddingValues) {
	// Holds the last rendered page; it stays null until the first render finishes.
	var page by remember { mutableStateOf<ImageBitmap?>(null) }
	// The element being drawn during a drag, which is shown on screen but not yet added.
	val draft = remember { mutableStateOf<Any?>(null) }
	// A moved copy of the selected element while it is dragged; the original stays in the state
	// until the drag ends.
	var moving by remember { mutableStateOf<EditElement?>(null) }
	// Rendering runs again when the page, the busy flag or the page count changes, and is skipped
	// while busy or when there are no pages.
	LaunchedEffect(state.currentPage, state.working, state.pageCount) {
		if (!state.working && state.pageCount > 0) {
			// Reports height over width to the view-model; a 900×1273 render gives about 1.414.
			page = renderPage(viewModel, state.currentPage, 900).also { viewModel.setAspect(it.height.toFloat() / it.width) }
		}
	}
	Box(Modifier.padding(padding).fillMaxSize().background(Color.LightGray), contentAlignment = Alignment.Center) {
		// Nothing is drawn, and no gestures are taken, until a page image exists.
		val image = page ?: return@Box
		// The box keeps the page's proportions, so fractions of its size map onto the PDF page.
		Box(Modifier.padding(8.dp).aspectRatio(image.width.toFloat() / image.height)) {
			Image(image, "Page", Modifier.fillMaxSize())
			// The canvas is layered over the image at the same size, so edits line up with the
			// page.
			Canvas(
				Modifier.fillMaxSize().testTag("editor_page")
					.pointerInput(state) {
						// A tap becomes page fractions; a tap at (450, 600) on a 900×1200 canvas
						// becomes (0.5, 0.5).
						detectTapGestures { offset ->
							val point = Corner(offset.x / size.width, offset.y / size.height)
							when (state.mode) {
								ToolType.TEXT -> viewModel.placeText(point)
								ToolType.EDIT_TEXT -> viewModel.editTextAt(point)
								else -> viewModel.selectElementAt(point)
							}
						}
					}
					.pointerInput(state) {
						// Keying pointerInput on state restarts the detector on each state change,
						// so these closures always see the current tool and elements.
						val node = SceneNode(size.width.toFloat(), size.height.toFloat())
						// The drag start point is stored here so that the start handler and the
						// move handler share it.
						val start = ValueRef()
						// The stroke's points are collected here; they are cleared at every drag
						// start, and the first point is the start position.
						val ink = ArrayList<Corner>()
						detectDragGestures(
							onDragStart = { offset ->
								start.value = CoordinateUtils.toPagePoint(node, OffsetMath.packOffset(offset.x, offset.y))
								ink.clear()
								ink.add(start.value as Corner)
								moving = if (state.mode == ToolType.SELECT) findElementAt(state.elements, state.currentPage, start.value as Corner) else null
							},
							onDragEnd = {
								when (state.mode) {
									// The stroke is rebuilt from all collected points rather than
									// taken from the draft, so it ends with the last move event.
									ToolType.PEN, ToolType.HIGHLIGHT -> viewModel.addElement(inkOf(state, ink))
									// The move is committed only when the element still exists in
									// the current state.
									ToolType.SELECT -> moving?.let { moved -> state.elements.firstOrNull { it.id == moved.id }?.let { viewModel.replaceElement(moved) } }
									else -> draft.value?.let { viewModel.addElement(it as EditElement) }
								}
								draft.value = null
								moving = null
							},
							onDragCancel = {
								draft.value = null
								moving = null
							},
						) { change, amount ->
							val point = CoordinateUtils.toPagePoint(node, OffsetMath.packOffset(change.position.x, change.position.y))
							// Each move event is converted to page fractions through the canvas
							// size before it is used.
							when (state.mode) {
								ToolType.PEN, ToolType.HIGHLIGHT -> {
									// Each move appends one point and rebuilds the draft, so the
									// stroke grows on screen while drawing.
									ink.add(point)
									draft.value = inkOf(state, ink)
								}
								// The move delta is divided by the canvas size, so the element
								// moves in page fractions.
								ToolType.SELECT -> moving = moving?.translate(amount.x / size.width, amount.y / size.height)
								ToolType.TEXT, ToolType.EDIT_TEXT -> Unit
								else -> SwitchLambda2(state, start, node, StateRef(draft), 1).invoke(PointerChange(change), null)
							}
						}
					},
			) {
				// Swaps in the dragged copy by id, so the element follows the finger before it is
				// committed.
				val shown = state.elements.map { element -> moving?.takeIf { it.id == element.id } ?: element }
				// Only elements on the current page are drawn; the draft is drawn without a page
				// check.
				for (element in shown) if (element.page == state.currentPage) drawEdit(element)
				(draft.value as EditElement?)?.let { drawEdit(it) }
				shown.firstOrNull { it.id == state.selectedId }?.let {
					// The box reads as left, top, right and bottom in page fractions, then is
					// scaled to pixels.
					val box = it.computeBounds()
					// The selection outline is drawn in blue with a 2 dp stroke, around the
					// dragged position when the element is moving.
					drawRect(Color(0xFF1E88E5), Offset(box[0] * size.width, box[1] * size.height), Size((box[2] - box[0]) * size.width, (box[3] - box[1]) * size.height), style = Stroke(2.dp.toPx()))
				}
			}
		}
	}
}

/** A pen or highlighter stroke through [points] with the state's colour and width. */
private fun inkOf(state: EditorState, points: List<Corner>) = InkEdit(
	UUID.randomUUID().toString(), state.currentPage, ArrayList(points), state.markerColor,
	if (state.mode == ToolType.HIGHLIGHT) state.penWidth.coerceIn(0.01f, 0.05f) else state.penWidth, state.mode == ToolType.HIGHLIGHT,
)

/**
 * Decoded images are cached by path and never removed; getOrPut treats a null value as missing, so
 * a path that fails to decode is read again on every draw.
 */
private val images = HashMap<String, ImageBitmap?>()

/** Draws one edit as drawContentStream puts it in the PDF: widths are fractions of the page width, text sizes of its height. */
private fun DrawScope.drawEdit(edit: EditElement) {
	// Widths scale by the canvas width and heights by its height; x and y scale independently.
	val w = size.width
	val h = size.height
	when (edit) {
		is InkEdit -> {
			val path = Path()
			(edit.points as List<Corner>).forEachIndexed { i, p -> if (i == 0) path.moveTo(p.x * w, p.y * h) else path.lineTo(p.x * w, p.y * h) }
			// Highlighter strokes are 35% opaque with square ends; pen strokes are opaque with
			// round ends.
			drawPath(path, Color(edit.color).copy(alpha = if (edit.highlighter) 0.35f else 1f), style = Stroke(edit.width * w, cap = if (edit.highlighter) StrokeCap.Square else StrokeCap.Round))
		}
		is ShapeEdit -> {
			val a = Offset(edit.start.x * w, edit.start.y * h)
			val b = Offset(edit.end.x * w, edit.end.y * h)
			// Stroke width is a fraction of the page width; 0.004 on an 1000 px canvas gives 4 px.
			val stroke = Stroke(edit.width * w)
			val color = Color(edit.color)
			when (edit.kind) {
				// Using the minimum and the absolute difference lets a shape be dragged in any
				// direction; start (0.6, 0.2) and end (0.2, 0.5) give a box from 0.2 to 0.6
				// across.
				ShapeType.RECT -> drawRect(color, Offset(minOf(a.x, b.x), minOf(a.y, b.y)), Size(kotlin.math.abs(b.x - a.x), kotlin.math.abs(b.y - a.y)), style = stroke)
				ShapeType.ELLIPSE -> drawOval(color, Offset(minOf(a.x, b.x), minOf(a.y, b.y)), Size(kotlin.math.abs(b.x - a.x), kotlin.math.abs(b.y - a.y)), style = stroke)
				else -> {
					// Kinds other than RECT and ELLIPSE draw a straight line from start to end.
					drawLine(color, a, b, stroke.width)
					if (edit.kind == ShapeType.ARROW) {
						val angle = atan2(b.y - a.y, b.x - a.x)
						// Each head line is five stroke widths long and sits 0.5 radian to each
						// side of the line, pointing back from the end; a 4 px stroke gives 20 px
						// heads.
						for (side in listOf(-0.5f, 0.5f)) drawLine(color, b, b - Offset(cos(angle + side), sin(angle + side)) * (stroke.width * 5), stroke.width)
					}
				}
			}
		}
		is BoxEdit -> when (edit.kind) {
			ElementType.WHITEOUT -> drawRect(Color.White, Offset(edit.x * w, edit.y * h), Size(edit.w * w, edit.h * h))
			// An empty path is the cache key when imagePath is null.
			ElementType.IMAGE -> images.getOrPut(edit.imagePath.orEmpty()) { BitmapFactory.decodeFile(edit.imagePath)?.asImageBitmap() }?.let {
				// The image is stretched to the box, with its offset and size truncated to whole
				// pixels.
				drawImage(it, dstOffset = androidx.compose.ui.unit.IntOffset((edit.x * w).toInt(), (edit.y * h).toInt()), dstSize = androidx.compose.ui.unit.IntSize((edit.w * w).toInt(), (edit.h * h).toInt()))
			}
			ElementType.TEXT -> {
				val paint = Paint().apply {
					color = edit.color
					// Text size is a fraction of the page height; 0.02 on a 1000 px canvas gives
					// 20 px.
					textSize = edit.textSize * h
					isAntiAlias = true
					isFakeBoldText = edit.bold
				}
				// Each line gets its own baseline; at 20 px, the first sits 18.6 px under the box
				// top, and each later line sits 23.4 px further down.
				edit.text.lines().forEachIndexed { i, line ->
					drawContext.canvas.nativeCanvas.drawText(line, edit.x * w, edit.y * h + 0.93f * paint.textSize + i * 1.17f * paint.textSize, paint)
				}
			}
		}
	}
}


object CoordinateUtils {
	@JvmStatic
	fun toPagePoint(node: SceneNode, position: Long) = Corner(PointOffset.x(position) / node.width, PointOffset.y(position) / node.height)

	@JvmStatic
	fun toPagePoint(node: SceneNode, position: PointOffset) = toPagePoint(node, position.packedValue)
}


/**
 * A mutable holder, so values can be shared between lambdas.
 */
class ValueRef {
	@JvmField
	var value: Any? = null
}

/** The when-mapping of the tools in the drag handler: whiteout is 4. */
object EditorToolMappings {
	@JvmField
	val TOOL_MAPPING = IntArray(ToolType.entries.size).also { it[ToolType.WHITEOUT.ordinal] = 4 }
}

/** The dialogs of the editor: the back handler, the page manager and the signature picker. */
object EditorDialogs {
	/** `CoroutineScope(context)`. */
	@JvmStatic
	fun d(context: kotlin.coroutines.CoroutineContext) = CoroutineScope(context)

	@JvmStatic
	fun a(enabled: Boolean, onBack: Function0<Any?>, composer: EditorComposer, changed: Int) = EditorNames.backHandler(onBack, composer)

	/** The page manager: each page's image and label, with rotate, move, delete and insert-blank buttons; a tap shows the page. */
	@JvmStatic
	fun o(
		pageCount: Int, pageIndex: Int, loader: Function2<Any?, Any?, Any?>, onSelect: Function1<Any?, Any?>, rotate: Function1<Any?, Any?>, move: Function2<Any?, Any?, Any?>, delete: Function1<Any?, Any?>, insertBlank: Function1<Any?, Any?>, onPageAction: Function1<Any?, Any?>, onDismiss: Function0<Any?>,
		composer: EditorComposer, changed: Int,
	) = composer.real.call {
		// Dismissing outside the dialog and pressing Close both call onDismiss.
		AlertDialog(
			{ onDismiss.invoke() },
			{ TextButton({ onDismiss.invoke() }) { Text("Close") } },
			title = { Text("Pages") },
			text = {
				LazyColumn(Modifier.heightIn(max = 480.dp)) {
					// Draws one row per page index from 0 to pageCount - 1; the current page gets
					// a light blue background.
					items((0 until pageCount).toList()) { i ->
						Column(Modifier.fillMaxWidth().clickable { onSelect.invoke(i) }.background(if (i == pageIndex) Color(0x221E88E5) else Color.Transparent).padding(4.dp)) {
							Row(verticalAlignment = Alignment.CenterVertically) {
								// Keyed on pageCount, so every thumbnail is cleared when pages are
								// added or removed.
								var thumb by remember(pageCount) { mutableStateOf<ImageBitmap?>(null) }
								@Suppress("UNCHECKED_CAST")
								LaunchedEffect(i, pageCount) { thumb = (loader as suspend (Int) -> ImageBitmap).invoke(i) }
								thumb?.let { Image(it, null, Modifier.size(48.dp)) }
								// PdfPageTask for page i is composed next to the thumbnail with
								// the code's Composer wrapper.
								PdfPageTask(i, 0).invoke(Composer.of(currentComposer), 0)
							}
							Row {
								// Up and Down pass i - 1 and i + 1 without limits, so the first
								// and last rows pass -1 and pageCount to move.
								for ((label, action) in listOf<Pair<String, () -> Any?>>(
									"Rotate" to { rotate.invoke(i) }, "Up" to { move.invoke(i, i - 1) }, "Down" to { move.invoke(i, i + 1) },
									"Delete" to { delete.invoke(i) }, "Add blank" to { insertBlank.invoke(i) }, "Share" to { onPageAction.invoke(i) },
								)) SmallAction(label) { action() }
							}
						}
					}
				}
			},
		)
	}

	/** The saved signatures of [dir]; a picked image file is added to them first. */
	@JvmStatic
	fun r(dir: File, onPick: Function1<Any?, Any?>, onDismiss: Function0<Any?>, composer: EditorComposer, changed: Int) = composer.real.call {
		val context = androidx.compose.ui.platform.LocalContext.current
		// Signatures are sorted by name once; a missing or unreadable directory gives an empty
		// list.
		var files by remember { mutableStateOf(dir.listFiles()?.sortedBy { it.name }.orEmpty()) }
		val picker = androidx.activity.compose.rememberLauncherForActivityResult(androidx.activity.result.contract.ActivityResultContracts.GetContent()) { uri ->
			if (uri != null) {
				// A new signature is named with the current time, so each pick makes a new file.
				val file = File(dir, "signature_" + System.currentTimeMillis() + ".img")
				(context.applicationContext as com.scanmate.app.ScanMateApp).container.files.copyInto(uri, file)
				// New files are added at the end without re-sorting, and the list updates at once.
				files = files + file
			}
		}
		AlertDialog(
			{ onDismiss.invoke() },
			{ TextButton({ picker.launch("image/*") }) { Text("Add from image") } },
			dismissButton = { TextButton({ onDismiss.invoke() }) { Text("Cancel") } },
			title = { Text("Signature") },
			text = {
				Column {
					for (file in files) {
						// Each file is decoded once per composition key; when decoding fails, the
						// row shows the file name.
						val image = remember(file) { BitmapFactory.decodeFile(file.path)?.asImageBitmap() }
						Row(Modifier.fillMaxWidth().clickable { onPick.invoke(file) }.padding(4.dp)) {
							// Images are shown in a 96×48 dp box.
							image?.let { Image(it, file.name, Modifier.size(96.dp, 48.dp)) } ?: Text(file.name)
						}
					}
				}
			},
		)
	}
}

@Composable
private fun RowScope.SmallAction(label: String, onClick: () -> Unit) {
	// Each action takes an equal share of the row's width, so six actions split it evenly.
	Text(label, Modifier.weight(1f).clickable(onClick = onClick).padding(vertical = 6.dp), style = androidx.compose.material3.MaterialTheme.typography.labelSmall)
}

