package unnamed

import androidx.compose.foundation.layout.Arrangement

/** R8-merged holder class; MaxFunction names it as the owner of max(Int, Int). The editor's arrangements, icon button and fixed dialog parts. */
object ho1 {
	@JvmField
	val j: Arrangement.Vertical = object : Arrangement.Vertical by Arrangement.Top {}

	@JvmField
	val h_2: Arrangement.Horizontal = Arrangement.SpaceBetween

	@JvmField
	val k: Arrangement.Horizontal = Arrangement.SpaceBetween

	/** IconButton(onClick, enabled, content); mask bit 2 defaults enabled (true). */
	@JvmStatic
	fun t(onClick: Function0<Any?>, modifier: Any?, enabled: Boolean, colors: Any?, content: Any, composer: EditorComposer, changed: Int, mask: Int) =
		EditorNames.iconButton(onClick, mask and 4 != 0 || enabled, content, composer)

	@JvmField val x: Any = EditorText("Save your edits?")

	@JvmField val y: Any = EditorText("Save draws the edits into the PDF. Later keeps them to edit the next time.")

	@JvmField val B: Any = EditorText("Discard edits?")

	@JvmField val C: Any = EditorText("The document goes back to the PDF it was made from.")

	@JvmField val F: Any = EditorText("Text")

	@JvmField val G: Any = EditorText("Edit")

	@JvmField val H: Any = EditorIcon(EditorNames.delete, "Delete")

	@JvmField val I: Any = EditorIcon(EditorNames.previous, "Previous page")

	@JvmField val J: Any = EditorIcon(EditorNames.next, "Next page")
}
