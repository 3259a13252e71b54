package unnamed

/** Kotlin's KCallable. */
interface uc1

/** Kotlin's KProperty0: a reads the value, c is its getter. */
interface fd1 : uc1 {
	fun a(): Any?

	fun c(): uc1
}
