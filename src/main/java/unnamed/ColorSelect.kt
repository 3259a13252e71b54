package unnamed

/** The pick of a watermark colour swatch: [onChange] gets [options] with [color]. */
class ColorSelect(private val onChange: Function1<Any?, Any?>, private val color: Int, private val kind: Int, private val options: ToolOptions) :
	Function0<Any?> {
	override fun invoke(): Any? {
		onChange.invoke(options.copy(watermarkColor = color))
		return Unit
	}
}
