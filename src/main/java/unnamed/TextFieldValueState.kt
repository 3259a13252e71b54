package unnamed

import androidx.compose.ui.text.input.TextFieldValue

/** A TextFieldValue as the text code reads it: its text (under [annotated]) and its selection packed as a long. */
class TextFieldValueState(@JvmField val value: TextFieldValue) {
	@JvmField
	val annotated = Annotated(value.text)

	@JvmField
	val selection: Long = ComposeHelpers.packRange(value.selection.start, value.selection.end)

	class Annotated(@JvmField val text: String)

	@JvmField
	val text = AnnotatedText(value.annotatedString)

	companion object {
		/** `copy(text, selection)`; mask bit 2 keeps the composition. */
		@JvmStatic
		fun copy(state: TextFieldValueState, text: AnnotatedText, selection: Long, mask: Int) =
			TextFieldValueState(state.value.copy(text.string, androidx.compose.ui.text.TextRange((selection shr 32).toInt(), selection.toInt())))
	}

	@JvmField
	val composition: Any? = value.composition
}
