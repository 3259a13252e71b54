package unnamed

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.window.DialogProperties

/** The body of Dialogs.alertDialog: a null or 0 argument takes AlertDialog's default. */
@Composable
fun alertDialog(
	onDismiss: Function0<Any?>,
	confirmButton: @Composable () -> Unit,
	modifier: Modifier?,
	dismissButton: (@Composable () -> Unit)?,
	title: (@Composable () -> Unit)?,
	text: (@Composable () -> Unit)?,
	shape: Shape?,
	containerColor: Long,
	iconContentColor: Long,
	titleContentColor: Long,
	textContentColor: Long,
	properties: Any?,
) {
	AlertDialog(
		onDismissRequest = { onDismiss.invoke() },
		confirmButton = confirmButton,
		modifier = modifier ?: Modifier,
		dismissButton = dismissButton,
		title = title,
		text = text,
		shape = shape ?: AlertDialogDefaults.shape,
		containerColor = colorOr(containerColor, AlertDialogDefaults.containerColor),
		iconContentColor = colorOr(iconContentColor, AlertDialogDefaults.iconContentColor),
		titleContentColor = colorOr(titleContentColor, AlertDialogDefaults.titleContentColor),
		textContentColor = colorOr(textContentColor, AlertDialogDefaults.textContentColor),
		properties = properties as DialogProperties? ?: DialogProperties(),
	)
}

/** Color([packed]), or [default] for the placeholder 0. */
internal fun colorOr(packed: Long, default: Color) = if (packed == 0L) default else Color(packed.toULong())
