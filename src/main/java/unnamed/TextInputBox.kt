package unnamed

import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * material3 `OutlinedTextField(value, onValueChange, modifier, label = label, singleLine = singleLine)` in the
 * outlined form the code calls. The placeholders between (false, nulls, 0s) stand for the field's defaults, so it
 * stays enabled and editable.
 */
object TextInputBox {
	@Suppress("UNCHECKED_CAST")
	@JvmStatic
	fun textField(
		value: String, onValueChange: Function1<*, *>, modifier: Modifier?, enabled: Boolean, textStyle: Any?, label: Function2<*, *, *>?,
		placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, prefix: Any?, suffix: Any?, supportingText: Any?, visualTransformation: Any?,
		singleLine: Boolean, maxLines: Int, minLines: Int, interactionSource: Any?, shape: Any?, composer: Composer, changed: Int, changed1: Int,
		mask: Int,
	) {
		val onChange = onValueChange as Function1<Any?, Any?>
		composer.real.call {
			OutlinedTextField(
				value = value,
				onValueChange = { onChange(it) },
				modifier = UiModifier.library(modifier),
				label = label.lambda<(@Composable () -> Unit)?>(),
				singleLine = singleLine,
			)
		}
	}
}
