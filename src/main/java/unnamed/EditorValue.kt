package unnamed

import androidx.compose.ui.text.input.TextFieldValue

/** A TextFieldValue as the code reads it: its [text] and its [selection] packed as TextRanges reads it. */
class EditorValue(value: TextFieldValue) {
	@JvmField
	val text = StyledText(value.annotatedString)

	@JvmField
	val selection = TextRanges.pack(value.selection.start, value.selection.end)
}
