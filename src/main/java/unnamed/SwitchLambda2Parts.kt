package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// The names SwitchLambda2's cases call: the editor's toolbar callbacks, and the composables its restart cases run
// again, in their plainest form.

/** A titled group of entries. */
class SectionModel(@JvmField val title: String)

/** A page of a paged dialog: its title and text. */
class PageModel(@JvmField val title: String, @JvmField val text: String)

/** Whether a dialog's text is shown large. */
class LayoutStyle(@JvmField val large: Boolean)

object ComposeFlags {
	@JvmStatic
	fun updateChangedFlags(flags: Int) = AppUtils.updateChangedFlags(flags)
}

object ComposeConstants {
	@JvmField
	val EMPTY: EmptyMarker = EmptyMarker.INSTANCE
}

/** Case 1 of the editor's toolbar: picks a tool. */
class ViewModelCallback(private val viewModel: PdfEditorViewModel, @Suppress("UNUSED_PARAMETER") kind: Int) : KeyExtractor {
	override fun apply(input: Any?): Any? = viewModel.setTool(input as ToolType)
}

/** Opens the image picker. */
class NavigatorCallback(private val launcher: ActivityLauncher, @Suppress("UNUSED_PARAMETER") kind: Int) : Function0<Any?> {
	override fun invoke(): Any? = launcher.launch("image/*")
}

/** Sets a dialog flag. */
class MutableStateCallback(private val flag: MutableState, @Suppress("UNUSED_PARAMETER") kind: Int) : Function0<Any?> {
	override fun invoke(): Any? = flag.setValue(true)
}

/** The editor toolbar (EditorScreenKt.EditorToolbar) with the toolbar binding's callbacks. */
object EditorComposables {
	@JvmStatic
	fun editorScreen(
		state: EditorState, onTool: KeyExtractor, onImage: Function0<Any?>, onSignature: Function0<Any?>, onColor: KeyExtractor, onWidth: KeyExtractor,
		onSize: KeyExtractor, onDelete: Function0<Any?>, onEdit: Function0<Any?>, onPage: KeyExtractor, composer: UiComposer, changed: Int,
	) = EditorScreenKt.EditorToolbar(state, onTool, onImage, onSignature, onColor, onWidth, onSize, onDelete, onEdit, onPage, EditorComposer.of(composer), changed)
}

object TextStyleComposables {
	/** A section under an icon and a title; a click on the title hands it to [onClick]. */
	@JvmStatic
	fun textStyleSection(icon: TextStyleHolder, title: String, onClick: Function1<Any?, Any?>, content: Function2<*, *, *>, composer: UiComposer, changed: Int) = composer.real.call {
		Column {
			Row(Modifier.clickable { onClick.invoke(title) }.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
				Icon(icon.vector, null)
				Text(title, Modifier.padding(start = 8.dp))
			}
			content.lambda<@Composable () -> Unit>()()
		}
	}
}

object ListComposables {
	/** [items] under the section's title, each drawn by [content] `(item, composer, changed)`; a click on the title runs [onClick]. */
	@JvmStatic
	fun sectionList(section: SectionModel, items: List<*>, onClick: Function0<Any?>, content: Function3<Any?, Any?, Any?, Any?>, composer: UiComposer, changed: Int) = composer.real.call {
		Column {
			Text(section.title, Modifier.clickable { onClick.invoke() }.padding(8.dp))
			for (item in items) content.lambda<@Composable (Any?) -> Unit>()(item)
		}
	}

	@JvmStatic
	fun optionPicker(items: List<*>, selected: Any?, labelOf: KeyExtractor, onSelect: KeyExtractor, composer: UiComposer, changed: Int) = composer.real.call {
		Column {
			for (item in items) Text((if (item == selected) "• " else "") + labelOf.invoke(item), Modifier.clickable { onSelect.invoke(item) }.padding(8.dp))
		}
	}
}

object DialogComposables {
	/** A dialog showing [page]; OK hands it to [onChange], dismissing runs [onDismiss]. */
	@JvmStatic
	fun dialogContent(page: PageModel, onChange: KeyExtractor, style: LayoutStyle, onDismiss: Function0<Any?>, composer: UiComposer, changed: Int) = composer.real.call {
		AlertDialog(
			{ onDismiss.invoke() }, { TextButton({ onChange.invoke(page) }) { Text("OK") } }, title = { Text(page.title) },
			text = { Text(page.text, style = if (style.large) androidx.compose.material3.MaterialTheme.typography.bodyLarge else androidx.compose.material3.MaterialTheme.typography.bodyMedium) },
		)
	}

	/** A dialog with [title] and [content]; OK hands true to [onChange]. */
	@JvmStatic
	fun dialogFrame(title: Function2<*, *, *>, onDismiss: Function0<Any?>, onChange: KeyExtractor, content: Function2<*, *, *>, composer: UiComposer, changed: Int) = composer.real.call {
		AlertDialog(
			{ onDismiss.invoke() }, { TextButton({ onChange.invoke(true) }) { Text("OK") } },
			title = title.lambda<@Composable () -> Unit>(), text = content.lambda<@Composable () -> Unit>(),
		)
	}
}

object ScreenComposables {
	@JvmStatic
	fun screenTabs(items: List<*>, selected: Int?, labelOf: KeyExtractor, onSelect: Function1<Any?, Any?>, composer: UiComposer, changed: Int) = composer.real.call {
		TabRow(selected ?: 0) {
			items.forEachIndexed { i, item -> Tab(i == selected, { onSelect.invoke(i) }, text = { Text(labelOf.invoke(item).toString()) }) }
		}
	}

	/** A close button and three actions, each handed its own index. */
	@JvmStatic
	fun screenActions(onClose: Function0<Any?>, first: KeyExtractor, second: KeyExtractor, third: KeyExtractor, composer: UiComposer, changed: Int) = composer.real.call {
		Row {
			TextButton({ onClose.invoke() }) { Text("Close") }
			listOf(first, second, third).forEachIndexed { i, action -> TextButton({ action.invoke(i) }) { Text((i + 1).toString()) } }
		}
	}
}
