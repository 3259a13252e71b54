/*
 * Holds one OkHttp Headers.Builder: add and removeAll change it, and build returns Headers of its
 * current entries.
 */
package unnamed

import okhttp3.Headers

/** OkHttp's Headers.Builder. */
class HeaderSetBuilder(@Suppress("UNUSED_PARAMETER") tag: Int) {
	private val builder = Headers.Builder()

	fun build(): Headers = builder.build()

	fun removeAll(name: String) {
		builder.removeAll(name)
	}

	fun add(name: String, value: String) {
		builder.add(name, value)
	}
}
