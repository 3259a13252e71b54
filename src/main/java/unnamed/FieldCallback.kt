package unnamed

/** `{ onChange(it) }`: a text field's edit. */
class FieldCallback(private val onChange: UnaryFunction, private val kind: Int) : UnaryFunction {
	override fun invoke(value: Any?): Any? {
		onChange.invoke(value)
		return Unit
	}
}
