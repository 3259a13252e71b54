package unnamed

/** One edit the user placed on a page of the PDF editor: an ink stroke, a shape or a box. */
interface EditElement {
	val id: String

	/** The index of the page the edit is on. */
	val page: Int

	/** The same edit moved by [dx], [dy] (page fractions). */
	fun translate(dx: Float, dy: Float): EditElement

	/** The edit's box as [left, top, right, bottom]. */
	fun computeBounds(): FloatArray
}
