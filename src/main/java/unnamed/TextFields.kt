/*
 * Calls material3 OutlinedTextField and uses the library's own default for each argument whose bit
 * is set in the mask, so a caller's value is used only where its bit is clear. Parameter numbers
 * follow OutlinedTextField's order and leave gaps where arguments are not passed.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

/** The body of TextFields.outlinedField: OutlinedTextField with the real default of every argument that [mask] marks. */
@Composable
fun maskedOutlinedField(
	value: String,
	onValueChange: Function1<Any?, Any?>,
	modifier: Modifier?,
	enabled: Boolean,
	textStyle: Any?,
	label: (@Composable () -> Unit)?,
	placeholder: (@Composable () -> Unit)?,
	leadingIcon: (@Composable () -> Unit)?,
	trailingIcon: (@Composable () -> Unit)?,
	supportingText: (@Composable () -> Unit)?,
	visualTransformation: Any?,
	keyboardOptions: Any?,
	keyboardActions: Any?,
	singleLine: Boolean,
	maxLines: Int,
	minLines: Int,
	interactionSource: Any?,
	shape: Any?,
	mask: Int,
) {
	// given(n) is true when bit n is clear. For example, a mask of 0x20000 sets bit 17, so
	// singleLine becomes false whatever the caller passed.
	fun given(parameter: Int) = mask and (1 shl parameter) == 0
	// This is resolved first because the maxLines fallback depends on it: when bit 18 is set,
	// maxLines becomes 1 for a single-line field and Int.MAX_VALUE otherwise.
	val single = if (given(17)) singleLine else false
	// The casts on textStyle, visualTransformation, keyboardOptions, keyboardActions and shape run
	// only when their bit is clear, and a value of the wrong type then throws ClassCastException.
	// A null modifier with bit 2 clear still becomes Modifier, and onValueChange is wrapped so the
	// untyped function receives the String.
	OutlinedTextField(
		value = value,
		onValueChange = { onValueChange.invoke(it) },
		modifier = if (given(2)) modifier ?: Modifier else Modifier,
		enabled = if (given(3)) enabled else true,
		textStyle = if (given(5)) textStyle as TextStyle else LocalTextStyle.current,
		label = if (given(6)) label else null,
		placeholder = if (given(7)) placeholder else null,
		leadingIcon = if (given(8)) leadingIcon else null,
		trailingIcon = if (given(9)) trailingIcon else null,
		supportingText = if (given(12)) supportingText else null,
		visualTransformation = if (given(14)) visualTransformation as VisualTransformation else VisualTransformation.None,
		keyboardOptions = if (given(15)) keyboardOptions as KeyboardOptions else KeyboardOptions.Default,
		keyboardActions = if (given(16)) keyboardActions as KeyboardActions else KeyboardActions.Default,
		singleLine = single,
		maxLines = if (given(18)) maxLines else if (single) 1 else Int.MAX_VALUE,
		minLines = if (given(19)) minLines else 1,
		interactionSource = if (given(20)) interactionSource as MutableInteractionSource? else null,
		shape = if (given(21)) shape as Shape else OutlinedTextFieldDefaults.shape,
	)
}
