package unnamed

import androidx.compose.ui.Modifier

/** material3 `OutlinedTextField` as CoverAndSettingsContent calls it (the same outlined call as TextInputBox's). */
object TextFields {
	@JvmStatic
	fun outlined(
		value: String, onValueChange: Function1<*, *>, modifier: Modifier?, enabled: Boolean, textStyle: Any?, label: Function2<*, *, *>?,
		placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, prefix: Any?, suffix: Any?, supportingText: Any?, visualTransformation: Any?,
		singleLine: Boolean, maxLines: Int, minLines: Int, interactionSource: Any?, shape: Any?, composer: Composer, changed: Int, changed1: Int,
		mask: Int,
	) = TextInputBox.textField(
		value, onValueChange, modifier, enabled, textStyle, label, placeholder, leadingIcon, trailingIcon, prefix, suffix, supportingText,
		visualTransformation, singleLine, maxLines, minLines, interactionSource, shape, composer, changed, changed1, mask,
	)
}
