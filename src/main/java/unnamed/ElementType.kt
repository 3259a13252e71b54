package unnamed

/** The kinds of box edit, in the order the editor's drawing code reads them. */
enum class ElementType {
	TEXT,
	IMAGE,
	WHITEOUT,
}
