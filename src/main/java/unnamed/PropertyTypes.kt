package unnamed

/** Kotlin's KCallable. */
interface CallableRef

/** Kotlin's KProperty0: a reads the value, c is its getter. */
interface PropertyRef0 : CallableRef {
	fun a(): Any?

	fun c(): CallableRef
}
