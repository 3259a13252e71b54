package unnamed

/** A page image's pixels (ARGB), as PageExporter turns them grey. */
class PixelGrid(@JvmField val width: Int, @JvmField val height: Int, @JvmField val pixels: IntArray) {
	/** A copy whose pixels that [select] takes are grey at their luminance (DispatchFunction 11). */
	fun transform(select: (Int) -> Boolean): PixelGrid {
		val grey = DispatchFunction(11)
		return PixelGrid(width, height, IntArray(pixels.size) { if (select(pixels[it])) grey.apply(pixels[it]) as Int else pixels[it] })
	}
}
