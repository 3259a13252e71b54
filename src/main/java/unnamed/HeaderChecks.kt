package unnamed

import okhttp3.Headers.Companion.headersOf

/** OkHttp's header name and value checks (they throw IllegalArgumentException). */
object HeaderChecks {
	@JvmStatic
	fun checkName(name: String) {
		headersOf(name, "")
	}

	@JvmStatic
	fun checkValue(value: String, name: String) {
		headersOf(name, value)
	}
}
