package unnamed

/** javax.inject's Provider. */
interface ObjectFactory {
	fun get(): Any
}
