package unnamed

/** The pick of a watermark colour swatch: [onChange] gets [options] with [color]. */
class ColorSelect(private val onChange: Fn1, private val color: Int, private val kind: Int, private val options: ToolOptions) :
	Fn0 {
	override fun invoke(): Any? {
		onChange.invoke(options.copy(watermarkColor = color))
		return Unit
	}
}
