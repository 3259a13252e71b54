package unnamed

/** A text, image or whiteout box on one page; position and size are page fractions. */
data class BoxEdit(
	override val id: String,
	override val page: Int,
	@JvmField val kind: ElementType,
	@JvmField val x: Float,
	@JvmField val y: Float,
	@JvmField val w: Float,
	@JvmField val h: Float,
	@JvmField val text: String,
	@JvmField val color: Int,
	@JvmField val textSize: Float,
	@JvmField val bold: Boolean,
	@JvmField val imagePath: String?,
) : EditElement {
	override fun translate(dx: Float, dy: Float): EditElement = copy(x = x + dx, y = y + dy)

	override fun computeBounds(): FloatArray = floatArrayOf(x, y, x + w, y + h)
}
