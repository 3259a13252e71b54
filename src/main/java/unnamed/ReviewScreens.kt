package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.scanmate.app.ScanMateApp
import com.scanmate.app.core.database.PageEntity
import com.scanmate.app.core.database.PageFilter
import java.io.File
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The crop route: the page's photo under its corners (the stored crop, else the detected sheet, else the whole photo)
 * drawn by DrawCoverMarkers; a drag moves the corner nearest to where it starts, and save renders the page cropped to
 * the corners, stores them and goes back.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CropScreen(nav: NavController, pageId: String) {
	val container = (LocalContext.current.applicationContext as ScanMateApp).container
	val pages = container.importer.repository
	val scope = rememberCoroutineScope()
	var page by remember { mutableStateOf<PageEntity?>(null) }
	var image by remember { mutableStateOf<PreviewImage?>(null) }
	val corners = remember { mutableStateListOf<Corner>() }
	val selected = remember { mutableStateOf<Any?>(null) }
	var size by remember { mutableStateOf(IntSize.Zero) }
	LaunchedEffect(pageId) {
		withContext(BackgroundDispatcher) {
			val found = pages.page(pageId) ?: return@withContext
			val photo = File(found.originalPath)
			image = PreviewImage(PdfDocumentExporter.loadBitmap(photo, 1600))
			val quad = found.cropQuad.readCorners() ?: detectPaperCorners(photo)
			corners += quad?.corners() ?: listOf(Corner(0f, 0f), Corner(1f, 0f), Corner(1f, 1f), Corner(0f, 1f))
			page = found
		}
	}
	Scaffold(
		topBar = {
			TopAppBar(
				title = {},
				navigationIcon = { IconButton(onClick = { nav.popBackStack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) } },
				actions = {
					TextButton(
						enabled = page != null,
						onClick = {
							scope.launch(Dispatchers.Main) {
								withContext(BackgroundDispatcher) {
									val cropped = page!!.copy(cropQuad = corners.joinToString(";") { "${it.x},${it.y}" })
									pages.updatePages(listOf(container.importer.reencodeImage(cropped)))
								}
								nav.popBackStack()
							}
						},
					) { Slot(ComposeContentSlot(3)) }
				},
			)
		},
	) { padding ->
		val bitmap = image?.bitmap
		val scale = if (bitmap == null) 0f else min(size.width / bitmap.width.toFloat(), size.height / bitmap.height.toFloat())
		val width = (bitmap?.width ?: 0) * scale
		val height = (bitmap?.height ?: 0) * scale
		val left = (size.width - width) / 2
		val top = (size.height - height) / 2
		val color = MaterialTheme.colorScheme.primary.value.toLong()
		Canvas(
			Modifier.padding(padding).fillMaxSize().onSizeChanged { size = it }.testTag("crop").pointerInput(bitmap, size) {
				if (bitmap == null) return@pointerInput
				fun at(corner: Corner) = Offset(left + corner.x * width, top + corner.y * height)
				detectDragGestures(
					onDragStart = { start -> selected.value = corners.indices.minBy { (at(corners[it]) - start).getDistance() } },
					onDragEnd = { selected.value = null },
					onDragCancel = { selected.value = null },
				) { change, amount ->
					change.consume()
					val index = selected.value as Int
					val corner = corners[index]
					corners[index] = Corner((corner.x + amount.x / width).coerceIn(0f, 1f), (corner.y + amount.y / height).coerceIn(0f, 1f))
				}
			},
		) {
			if (bitmap != null && corners.size == 4) {
				DrawCoverMarkers(image, left, top, width, height, QuadCorners(corners.toList()), color, 10.dp.toPx(), StateRef(selected), 64.dp.toPx())
					.apply(PaintScope(this))
			}
		}
	}
}

/**
 * The review screen body that ScreenContentLambda case 4 draws: the selected page (two fingers zoom and pan it,
 * SelectionSyncLambda kind 0) with its actions, the filter chips for all pages or this page only, the document
 * info action, and the document's recognised text with its copy action.
 */
object DocumentDetailPane {
	@JvmStatic
	fun show(
		state: DocumentDetailState, onFilter: KeyExtractor, onThisPageOnly: KeyExtractor, onRecognize: Function0<Any?>, onCrop: Function0<Any?>, onSplit: Function0<Any?>, onMove: KeyExtractor, onDelete: Function0<Any?>,
		scope: CoroutineScope, onInfo: Function0<Any?>, composer: Composer, changed: Int,
	) = composer.real.call { DetailPane(state, onFilter, onThisPageOnly, onRecognize, onCrop, onSplit, onMove, onDelete, onInfo) }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun DetailPane(
	state: DocumentDetailState, onFilter: KeyExtractor, onThisPageOnly: KeyExtractor, onRecognize: Function0<Any?>, onCrop: Function0<Any?>, onSplit: Function0<Any?>, onMove: KeyExtractor, onDelete: Function0<Any?>, onInfo: Function0<Any?>,
) {
	val page = state.singleItem()
	val text = state.items.mapNotNull { (it as PageEntity).ocrText?.takeIf(String::isNotBlank) }.joinToString("\n\n")
	val clipboard = LocalClipboardManager.current
	Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
		if (page != null) {
			val zoom = remember(page.id) { mutableFloatStateOf(1f) }
			val pan = remember(page.id) { mutableStateOf<Any?>(PointOffset(0L)) }
			val touched = remember { mutableStateOf<Any?>(null) }
			AsyncImage(
				File(page.processedPath), "Page " + (state.selectedIndex!! + 1),
				Modifier.fillMaxWidth().height(320.dp).clipToBounds()
					.pointerInput(page.id) { awaitEachGesture(SelectionSyncLambda(zoom, pan, touched, touched, null, 0).lambda()) }
					.graphicsLayer {
						val offset = (pan.value as PointOffset).packedValue
						scaleX = zoom.floatValue
						scaleY = zoom.floatValue
						translationX = PointOffset.x(offset)
						translationY = PointOffset.y(offset)
					},
			)
			FlowRow(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
				TextButton({ onMove.invoke(-1) }) { Text("Move left") }
				TextButton({ onMove.invoke(1) }) { Text("Move right") }
				TextButton({ onCrop.invoke() }) { Text("Crop") }
				TextButton({ onSplit.invoke() }) { Text("Split") }
				TextButton({ onDelete.invoke() }) { Text("Delete") }
			}
		}
		FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
			for (filter in PageFilter.entries) {
				FilterChip(page?.filter == filter, { onFilter.invoke(filter) }, { ModeLabelContent(filter, 0).invoke(currentComposer, 0) })
			}
		}
		Row(Modifier.toggleable(state.singleMode) { onThisPageOnly.invoke(it) }, verticalAlignment = Alignment.CenterVertically) {
			Checkbox(state.singleMode, null)
			Text("This page only")
		}
		Row {
			TextButton({ onInfo.invoke() }) { Text("Info") }
			TextButton({ onRecognize.invoke() }, enabled = !state.ocrRunning) { Slot(ComposeContentSlot(5)) }
		}
		if (text.isNotEmpty()) {
			Text(text)
			TextButton({ clipboard.setText(AnnotatedString(text)) }) { Slot(ComposeContentSlot(8)) }
		}
	}
}

/** The review screen's coroutine scope, as the review body takes it. */
class ReviewScope(@JvmField val a: CoroutineScope)

/** Starts the OCR of the document (kind 8). */
class ViewModelLambda(private val viewModel: DocumentDetailViewModel, private val kind: Int) : Function0<Any?> {
	override fun invoke(): Any? = viewModel.recognizeText()
}

/** Opens what [state] shows: the document info form (kind 1). */
class DetailStateLambda(private val state: MutableValueState, private val kind: Int) : Function0<Any?> {
	override fun invoke(): Any? = state.setValue(true)
}

/** A form field's edit: the typed text goes into [state]. */
class TextChangeLambda(private val state: MutableValueState, private val kind: Int) : Function1<Any?, Any?> {
	override fun invoke(input: Any?): Any? = state.setValue(input)
}

/** The no-course chip: clears the chosen course. */
class NoCourseClickLambda(private val state: MutableValueState, private val kind: Int) : Function0<Any?> {
	override fun invoke(): Any? = state.setValue(null)
}

/** A course chip: chooses [course]. */
class CourseClickLambda(private val course: Course, private val state: MutableValueState, private val kind: Int) : Function0<Any?> {
	override fun invoke(): Any? = state.setValue(course.id)
}

/** A course chip's label: the course code. */
class CourseLabelLambda(private val course: Course, private val kind: Int) : Function2<Any?, Any?, Any?> {
	override fun invoke(composer: Any?, changed: Any?): Any? = Composer.of(composer).real.call { Text(course.code) }
}

/** A type chip's label: the type's name in words. */
class DocTypeLabelLambda(private val type: DocumentType, private val kind: Int) : Function2<Any?, Any?, Any?> {
	override fun invoke(composer: Any?, changed: Any?): Any? =
		Composer.of(composer).real.call { Text(type.name.lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() }) }
}

/** The info form's confirm: the title, type, question and course handed to [onConfirm]. */
class ButtonClickLambda(
	private val onConfirm: Function4<Any?, Any?, Any?, Any?, Any?>, private val title: MutableValueState, private val type: MutableValueState,
	private val question: MutableValueState, private val course: MutableValueState, private val kind: Int,
) : Function0<Any?> {
	override fun invoke(): Any? = onConfirm.invoke(title.getValue(), type.getValue(), question.getValue(), course.getValue())
}

/** The info form's labels and its confirm button's content. */
object ScreenSingletons {
	@JvmField
	val titleLabel: @Composable () -> Unit = { Text("Title") }

	@JvmField
	val questionLabel: @Composable () -> Unit = { Text("Question") }

	@JvmField
	val noCourseLabel: @Composable () -> Unit = { Text("No course") }

	@JvmField
	val buttonContent: @Composable () -> Unit = { Slot(ComposeContentSlot(15)) }
}
