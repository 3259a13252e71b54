package unnamed

/** The kinds of shape edit, in the order the editor's drawing code reads them. */
enum class ShapeType {
	LINE,
	ARROW,
	RECT,
	ELLIPSE,
}
