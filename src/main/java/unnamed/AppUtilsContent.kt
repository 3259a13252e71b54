package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.scanmate.app.R

// The composable bodies of AppUtils' content lambdas (FlowContent, ConfirmContent, DismissContent, BodyContent,
// ContextContent, SharedSupport.fixedContent).

/** A filter chip per option: selected when equal to [selected], labelled by the string resource [labelOf] gives. */
@Composable
fun ChoiceChips(options: List<*>, selected: Any?, onSelect: Function1<Any?, Any?>, labelOf: Function1<Any?, Any?>) {
	for (option in options) {
		FilterChip(
			selected = option == selected,
			onClick = { onSelect.invoke(option) },
			label = { Text(stringResource(labelOf.invoke(option) as Int)) },
		)
	}
}

/** The title of the OCR language dialog. */
val ocrDialogTitle: @Composable () -> Unit = { Text(stringResource(R.string.ocr_language)) }

/** Starts recognition in the chosen language. */
@Composable
fun OcrConfirmButton(onConfirm: Function1<Any?, Any?>, selection: MutableValue) {
	TextButton(onClick = { onConfirm.invoke(selection.value) }) { Text(stringResource(R.string.ocr_start)) }
}

@Composable
fun OcrDismissButton(onDismiss: Function0<Any?>) {
	TextButton(onClick = { onDismiss.invoke() }) { Text(stringResource(R.string.action_cancel)) }
}

/** The language picker; a pick becomes the dialog's selection. */
@Composable
fun OcrLanguageBody(selection: MutableValue) {
	val onSelect = remember<Function1<Any?, Any?>>(selection) { {
		selection.value = it
		Unit
	} }
	AppUtils.OcrLanguagePicker(selection.value as OcrLanguage, onSelect, currentComposer, 0)
}

/** [message], selectable, and a button that copies it to the clipboard. */
@Composable
fun InfoSheetBody(message: String, context: Context) {
	Column(
		Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(horizontal = 24.dp, vertical = 8.dp),
		verticalArrangement = Arrangement.spacedBy(12.dp),
	) {
		SelectionContainer { Text(message) }
		TextButton(
			onClick = {
				context.getSystemService(ClipboardManager::class.java)?.setPrimaryClip(ClipData.newPlainText(null, message))
			},
		) {
			Text(stringResource(R.string.ocr_copy_all))
		}
	}
}
