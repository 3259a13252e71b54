package unnamed

import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.RequestBody

/** An OkHttp Request built from its parts; [tags] maps each tag's type to the tag. */
class RequestSpec(url: HttpUrl, method: String, headers: Headers, body: RequestBody?, tags: Map<*, *>) {
	@JvmField
	val request: Request = Request.Builder().url(url).method(method, body).headers(headers).apply {
		@Suppress("UNCHECKED_CAST")
		for ((type, tag) in tags) tag(type as Class<Any>, tag)
	}.build()
}
