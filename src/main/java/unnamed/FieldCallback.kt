package unnamed

/** `{ onChange(it) }`: a text field's edit. */
class FieldCallback(private val onChange: Function1<Any?, Any?>, private val kind: Int) : Function1<Any?, Any?> {
	override fun invoke(value: Any?): Any? {
		onChange.invoke(value)
		return Unit
	}
}
