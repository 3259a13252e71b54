/*
 * Adapts a call whose arguments may be null or zero to material3's ModalBottomSheet, putting the
 * library default in place of each missing one; colors arrive as packed Long values and are
 * resolved through colorOr.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** The body of Sheets.modalSheet: a null or 0 argument takes ModalBottomSheet's default. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun modalSheet(
	onDismiss: Function0<Any?>,
	modifier: Modifier?,
	sheetState: Any?,
	sheetMaxWidth: Float,
	shape: Shape?,
	containerColor: Long,
	contentColor: Long,
	scrimColor: Long,
	content: @Composable ColumnScope.() -> Unit,
) {
	// The container color is resolved first because the default content color is derived from it
	// through contentColorFor, so a custom container without a content color still gets a matching
	// one.
	val container = colorOr(containerColor, BottomSheetDefaults.ContainerColor)
	// sheetMaxWidth is read as dp, and 0 selects the default; with no sheetState given, a new
	// state is remembered at this call site.
	ModalBottomSheet(
		onDismissRequest = { onDismiss.invoke() },
		modifier = modifier ?: Modifier,
		sheetState = sheetState as SheetState? ?: rememberModalBottomSheetState(),
		sheetMaxWidth = if (sheetMaxWidth == 0f) BottomSheetDefaults.SheetMaxWidth else sheetMaxWidth.dp,
		shape = shape ?: BottomSheetDefaults.ExpandedShape,
		containerColor = container,
		contentColor = colorOr(contentColor, contentColorFor(container)),
		scrimColor = colorOr(scrimColor, BottomSheetDefaults.ScrimColor),
		content = content,
	)
}
