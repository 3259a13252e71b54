package unnamed

/** `{ onSelect(value) }`: a swatch's click. */
class SelectLambda(private val kind: Int, private val onSelect: UnaryFunction, private val value: Any?) : ZeroArgFunction {
	override fun invoke(): Any? {
		onSelect.invoke(value)
		return Unit
	}
}
