package unnamed

import kotlin.coroutines.Continuation
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okio.AsyncTimeout

// OkHttp's call internals as AsyncCall reads them (the library keeps them internal): the call runs its request
// through a real OkHttpClient.

/** RealCall: [client] runs [originalRequest]. */
class RealCall(@JvmField val client: CallClient, @JvmField val originalRequest: CallRequest) {
	@JvmField
	val timeout = AsyncTimeout()

	@Volatile
	@JvmField
	var canceled = false

	fun getResponse(): Response = client.okHttp.newCall(Request.Builder().url(originalRequest.url).build()).execute()

	/** Cancels the call. */
	fun cleanup() {
		canceled = true
	}

	companion object {
		@JvmStatic
		fun toLoggableString(call: RealCall) = (if (call.canceled) "canceled " else "") + "call to " + call.originalRequest.url.redact()
	}
}

/** The request of a RealCall. */
class CallRequest(@JvmField val url: HttpUrl)

/** The client of a RealCall and the dispatcher that is told when its calls end. */
class CallClient(@JvmField val okHttp: OkHttpClient, @JvmField val dispatcher: CallDispatcher)

interface CallDispatcher {
	fun finished(call: AsyncCall)
}

/** The callback of an AsyncCall; its [sink] takes the outcome. */
class Callback(@JvmField val sink: Any?)

/** Resumes [continuation] with a response, or with the failure an IOExceptionWrapper holds. */
class ResponseSink(private val continuation: Continuation<Any?>) {
	fun deliver(outcome: Any?) {
		continuation.resumeWith(if (outcome is IOExceptionWrapper) kotlin.Result.failure(outcome.exception) else kotlin.Result.success(outcome))
	}
}

/** okhttp3.internal.platform.Platform as AsyncCall calls it. */
object Platform {
	@JvmStatic
	fun log(message: String, level: Int, t: Throwable?) = okhttp3.internal.platform.Platform.get().log(message, level, t)
}
