package unnamed

/** An adapter that stands for a library value; [unwrap] gives that value to the library. */
interface Unwrappable {
	fun unwrap(): Any?

	companion object {
		@JvmStatic
		fun valueOf(value: Any?): Any? = if (value is Unwrappable) value.unwrap() else value
	}
}
