package unnamed

import android.content.Context
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.scanmate.app.R
import com.scanmate.app.core.database.HistoryEntity
import kotlinx.coroutines.launch
import java.io.File
import java.text.DateFormat
import java.util.Date
import java.util.Locale

// The history screen's parts that PdfUiUtils.HistoryScreen and FileRow build: the list, a row's menu and actions,
// the clear-all dialog's buttons and the restart blocks.

/** What a history row hands on to another tool: the file's path and the tool, as ConvertScreen's onChain. */
fun interface ItemActionCallback {
	fun invoke(path: String, kind: ConversionKind)
}

/** A zero-argument action of a row. */
private fun action(block: () -> Unit) = object : Function0<Any?> {
	override fun invoke(): Any? = block()
}

/**
 * The list of the history screen (LazyColumn content): a clear-all button over the rows, one FileRow per entry,
 * keyed by its id. Opening a PDF goes to [onItemClick] with its path, any other file to the system viewer; save to
 * Files keeps the file in [pending] and asks [launcher] for the target.
 */
class HistoryListContent(
	private val history: ObservableState,
	private val dialog: ObservableState,
	private val container: AppContainer,
	private val context: Context,
	private val launcher: ResultLauncher,
	private val scope: SettingsStore,
	private val onItemClick: KeyExtractor,
	private val onItemAction: ItemActionCallback,
	private val pending: ObservableState,
) : KeyExtractor {
	@Suppress("UNCHECKED_CAST")
	override fun apply(input: Any?): Any? {
		val list = input as LazyListScope
		list.item {
			Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterEnd) {
				TextButton(onClick = { dialog.setValue(true) }) { Text("Clear all") }
			}
		}
		list.items(history.getValue() as List<HistoryEntity>, key = { DispatchFunction(13).invoke(it)!! }) { record ->
			val file = File(record.path)
			PdfUiUtils.FileRow(
				record,
				action { if (record.fileName.endsWith(".pdf", true)) onItemClick.apply(record.path) else container.files.open(context, file) },
				action {
					pending.setValue(file)
					launcher.launcher.launch(record.fileName)
				},
				action { container.files.share(context, file, FileHolder.mimeType(file)) },
				KeyExtractor { onItemAction.invoke(record.path, it as ConversionKind) },
				action { scope.launch { container.history.delete(record) } },
				UiModifier.of(Modifier),
				Composer.of(currentComposer),
				0,
			)
		}
		return Unit
	}
}

/**
 * The overflow menu of a history row: open, save to Files, share, for a PDF the tools that take it, and delete.
 * Each item closes the menu first.
 */
class FileRowMenu(
	private val onItemClick: Function0<Any?>,
	private val onItemLongClick: Function0<Any?>,
	private val isPdf: Boolean,
	private val onShare: Function0<Any?>,
	private val onDelete: Function0<Any?>,
	private val menu: ObservableState,
	private val onSelect: KeyExtractor,
) : Function3<Any?, Any?, Any?, Any?> {
	override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
		Composer.of(composer).real.call {
			val item: @androidx.compose.runtime.Composable (String, () -> Unit) -> Unit = { label, onClick ->
				DropdownMenuItem(text = { Text(label) }, onClick = {
					menu.setValue(false)
					onClick()
				})
			}
			item("Open") { onItemClick() }
			item(stringResource(R.string.save_to_files)) { onItemLongClick() }
			item(stringResource(R.string.share_action)) { onShare() }
			if (isPdf) {
				for (kind in ConversionKind.entries) {
					if (kind.name.startsWith("PDF_TO")) item(stringResource(AppUtils.toolTitleRes(kind))) { onSelect.apply(kind) }
				}
			}
			item("Delete") { onDelete() }
		}
		return Unit
	}
}

/** The CreateDocument picker of "save to Files", for any type. */
class ContentPickerContract(mimeType: String) : ActivityResultContracts.CreateDocument(mimeType)

/** Copies the file waiting in [pending] to the Uri the picker gives (none when cancelled), then forgets it. */
class PickedFileHandler(private val pending: ObservableState, private val container: AppContainer, private val kind: Int) : KeyExtractor {
	override fun apply(input: Any?): Any? {
		val file = pending.getValue() as File?
		if (input != null && file != null) {
			container.files.context.contentResolver.openOutputStream(input as Uri)?.use { out -> file.inputStream().use { it.copyTo(out) } }
		}
		pending.setValue(null)
		return Unit
	}
}

/** Sets a boolean state: kind 16 opens a row's menu, 17 closes it, 18 closes the clear-all dialog. */
class StateToggle(private val state: ObservableState, private val kind: Int) : Function0<Any?> {
	override fun invoke(): Any? {
		state.setValue(kind == 16)
		return Unit
	}
}

/** The confirm button of the clear-all dialog: closes it and removes every history entry. */
class ConfirmButtonContent(
	private val scope: SettingsStore,
	private val container: AppContainer,
	private val dialog: ObservableState,
	private val kind: Int,
) : Function2<Any?, Any?, Any?> {
	override fun invoke(composer: Any?, changed: Any?): Any? {
		Composer.of(composer).real.call {
			TextButton(onClick = {
				dialog.setValue(false)
				scope.launch { container.history.clear() }
			}) { Text("Clear") }
		}
		return Unit
	}
}

/** The dismiss button of the clear-all dialog. */
class DismissButtonContent(private val dialog: ObservableState, private val kind: Int) : Function2<Any?, Any?, Any?> {
	override fun invoke(composer: Any?, changed: Any?): Any? {
		Composer.of(composer).real.call { TextButton(onClick = { dialog.setValue(false) }) { Text(stringResource(R.string.action_cancel)) } }
		return Unit
	}
}

/** Runs HistoryScreen again with its caller's flags; kinds 0 (empty list) and 1 (the list) restart alike. */
class HistoryScreenRestarter(
	private val onItemClick: KeyExtractor,
	private val onItemAction: ItemActionCallback,
	private val changed: Int,
	private val kind: Int,
) : Function2<Any?, Any?, Any?> {
	override fun invoke(composer: Any?, flags: Any?): Any? {
		PdfUiUtils.HistoryScreen(onItemClick, onItemAction, Composer.of(composer), RestartFlags.of(changed))
		return Unit
	}
}

/** Runs FileRow again with its caller's flags. */
class FileRowRestarter(
	private val record: HistoryEntity,
	private val onItemClick: Function0<Any?>,
	private val onItemLongClick: Function0<Any?>,
	private val onShare: Function0<Any?>,
	private val onSelect: KeyExtractor,
	private val onDelete: Function0<Any?>,
	private val modifier: UiModifier,
	private val changed: Int,
) : Function2<Any?, Any?, Any?> {
	override fun invoke(composer: Any?, flags: Any?): Any? {
		PdfUiUtils.FileRow(record, onItemClick, onItemLongClick, onShare, onSelect, onDelete, modifier, Composer.of(composer), RestartFlags.of(changed))
		return Unit
	}
}

/** The formatter type of [FileInfoFormatter]. */
interface FormatterState

/** The size and time of a history row. */
object FileInfoFormatter : FormatterState {
	@JvmField
	val state: FormatterState = this

	/** Bytes under 1 KB, then KB and MB with one decimal. */
	@JvmStatic
	fun formatSize(bytes: Long): String = when {
		bytes < 1024 -> "$bytes B"
		bytes < 1024 * 1024 -> String.format(Locale.US, "%.1f KB", bytes / 1024.0)
		else -> String.format(Locale.US, "%.1f MB", bytes / (1024.0 * 1024.0))
	}

	/** The date and time in the device's format. */
	@JvmStatic
	fun formatTimestamp(millis: Long): String = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(Date(millis))
}

/** The icon of a text file row: a plain placeholder, a solid sheet. */
object TextFileIcons {
	private val icon by lazy {
		TextStyleHolder(
			ImageVector.Builder("Placeholder.Text", 24.dp, 24.dp, 24f, 24f)
				.addPath(PathBuilder().moveTo(5f, 3f).lineTo(19f, 3f).lineTo(19f, 21f).lineTo(5f, 21f).close().nodes, fill = SolidColor(androidx.compose.ui.graphics.Color.Black))
				.build(),
		)
	}

	@JvmStatic
	fun textIcon(): TextStyleHolder = icon
}
