package unnamed

/** The document repository's clock: milliseconds since the epoch. */
fun interface TimeProvider {
	fun now(): Long
}
