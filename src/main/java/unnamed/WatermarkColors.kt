package unnamed

/** The watermark colour swatches, ARGB: red, grey, blue, green and black. */
object WatermarkColors {
	@JvmField
	val VALUES = intArrayOf(
		0xFFDC2626.toInt(),
		0xFF6B7280.toInt(),
		0xFF2563EB.toInt(),
		0xFF16A34A.toInt(),
		0xFF000000.toInt(),
	)
}
