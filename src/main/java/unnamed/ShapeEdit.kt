package unnamed

/** A line, arrow, rectangle or ellipse from [start] to [end] on one page. */
data class ShapeEdit(
	override val id: String,
	@JvmField val color: Int,
	@JvmField val kind: ShapeType,
	@JvmField val start: Corner,
	@JvmField val end: Corner,
	override val page: Int,
	@JvmField val width: Float,
) : EditElement {
	override fun translate(dx: Float, dy: Float): EditElement =
		copy(start = Corner(start.x + dx, start.y + dy), end = Corner(end.x + dx, end.y + dy))

	/** The box of both ends, padded by the stroke width on every side (as an ink stroke's). */
	override fun computeBounds(): FloatArray = floatArrayOf(
		minOf(start.x, end.x) - width,
		minOf(start.y, end.y) - width,
		maxOf(start.x, end.x) + width,
		maxOf(start.y, end.y) + width,
	)
}
