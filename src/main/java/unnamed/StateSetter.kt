/*
 * A callback that writes each value it receives into a state.
 */
package unnamed

/** `{ state.value = it }`. */
class StateSetter(private val state: MutableValueState, private val kind: Int) : Function1<Any?, Any?> {
	override fun invoke(value: Any?): Any? {
		// Unit is returned to fit Function1's result.
		state.setValue(value)
		return Unit
	}
}
