package unnamed

import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger

/** OkHttp's AsyncCall as its dispatcher reads it: a call waiting for, or running on, a worker thread. */
abstract class QueuedCall(@JvmField val call: Call, @JvmField val callbackHolder: Callback) : Runnable {
	/** The running calls to the same host, this one included. */
	@Volatile
	@JvmField
	var callsPerHost = AtomicInteger(0)

	/** The call itself (OkHttp's RealCall). */
	interface Call {
		val canceled: Boolean
		val client: Client

		/** Ends the call with [e]. */
		fun fail(e: IOException)
	}

	/** The client that made the call, with its dispatcher. */
	interface Client {
		val dispatcher: ThumbnailManager
	}

	/** The call's callback, whose [sink] takes the outcome (a ResultSink). */
	class Callback(@JvmField val sink: Any?)
}
