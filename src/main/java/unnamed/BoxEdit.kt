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

	/** The box in its compiled default form (mask bits 7 to 11 default text, colour, text size, bold and image). */
	constructor(id: String, page: Int, kind: ElementType, x: Float, y: Float, w: Float, h: Float, text: String?, color: Int, textSize: Float, imagePath: String?, mask: Int) :
		this(id, page, kind, x, y, w, h, text ?: "", if (mask and 256 != 0) markerColors[0] else color, if (mask and 512 != 0) 0.022f else textSize, false, imagePath)

	/** The text a text box lays out. */
	@JvmField
	val layout = text

	/**
	 * The box with [text], sized to it: each line is [textSize] (a fraction of the page height) times 1.17 high,
	 * and a character about half as wide; [aspect] is the page's height over its width.
	 */
	fun withText(text: String, aspect: Float): BoxEdit {
		val lines = text.lines()
		return copy(text = text, w = maxOf(w, (lines.maxOf { it.length } + 1) * textSize * 0.55f * aspect).coerceAtMost(1f - x), h = lines.size * textSize * 1.17f + textSize * 0.3f)
	}

	fun withLayout(text: String, aspect: Float) = withText(text, aspect)

	companion object {
		/** `copy(x, y, w, h, text, color, textSize)` in the compiled default form: a set bit of [mask] keeps that field. */
		@JvmStatic
		fun copy(box: BoxEdit, x: Float, y: Float, w: Float, h: Float, text: String?, color: Int, textSize: Float, mask: Int): BoxEdit {
			fun keep(bit: Int) = mask and (1 shl bit) != 0
			return box.copy(
				x = if (keep(3)) box.x else x, y = if (keep(4)) box.y else y, w = if (keep(5)) box.w else w, h = if (keep(6)) box.h else h,
				text = if (keep(7)) box.text else text!!, color = if (keep(8)) box.color else color, textSize = if (keep(9)) box.textSize else textSize,
			)
		}
	}
}
