package unnamed

object ColorMath {
	/** A channel moved halfway towards the pixel's luminance: colours keep their hue at half the saturation. */
	@JvmStatic
	fun blend(luminance: Int, channel: Int): Int = (luminance + channel) / 2
}
