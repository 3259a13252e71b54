/*
 * Builds an image loader with coil types and runs requests through it. `init` installs an error
 * handler on a main-dispatcher scope and creates the memory-trim callbacks. It then fills a
 * builder with six `d` registrations by input class, two keyers, eight `e` registrations and one
 * decoder, and freezes them into `components`. `executeRequest` rejects null data and attaches a
 * delegate to the request lifecycle. It waits for the lifecycle to start when `rotationX` is 0,
 * then runs the pipeline in the request's context. Any failure other than cancellation is returned
 * as an `ErrorResult`.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import coil.EventListener
import coil.request.DefaultRequestOptions
import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult
import coil.target.Target
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.coroutineContext
import okhttp3.HttpUrl

/**
 * The engine for all image requests.
 */
class ImageLoaderEngine(
	@JvmField val context: Context,
	@JvmField val scope: DefaultRequestOptions,
	@JvmField val registry: Lazy<Any?>,
	requestState: Lazy<Any?>,
	shared: Lazy<Any?>,
	callBundle: qz,
	@JvmField val options: EngineOptions,
) {
	@JvmField
	val errorHandler: rq

	@JvmField
	val components: qz

	@JvmField
	val interceptors: ArrayList<*>

	init {
		EditorDialogs.d(pd1.L(ug1.m(), MainDispatchers.a.m).v(EngineErrorHandler(this)))

		val systemCallbacks = MemoryTrimCallbacks(this)
		// The same `systemCallbacks` are handed to the engine interceptor below, so both share one
		// instance.
		errorHandler = rq(this, systemCallbacks)

		val builder = pz(callBundle)
		builder.d(hp(2), HttpUrl::class.java)
		builder.d(hp(5), String::class.java)
		builder.d(hp(1), Uri::class.java)
		builder.d(hp(4), Uri::class.java)
		builder.d(hp(3), Int::class.javaObjectType)
		builder.d(hp(0), ByteArray::class.java)

		// Keyers are appended to the builder's list directly rather than through a builder call.
		val keyers = builder.k
		keyers.add(Pair(cf3(), Uri::class.java))
		keyers.add(Pair(lt0(options.a), File::class.java))

		builder.e(b71(shared, requestState, options.c), Uri::class.java)
		builder.e(vh(5), File::class.java)
		builder.e(vh(0), Uri::class.java)
		builder.e(vh(3), Uri::class.java)
		builder.e(vh(6), Uri::class.java)
		builder.e(vh(4), Drawable::class.java)
		builder.e(vh(1), Bitmap::class.java)
		builder.e(vh(2), ByteBuffer::class.java)

		val decoders = builder.m
		decoders.add(cm(options.d, options.e))

		val interceptorList = StateFlows.E(builder.i)
		// Built from the builder lists after every registration above. Anything registered after
		// this line would not reach `components`.
		components = qz(interceptorList, StateFlows.E(builder.j), StateFlows.E(keyers), StateFlows.E(builder.l), StateFlows.E(decoders))
		// Combines the engine interceptor with the interceptors gathered from the builder.
		interceptors = yw.w0(EngineInterceptorRef(this, systemCallbacks, errorHandler), interceptorList)

		AtomicBoolean(false)
	}

	companion object {

		@JvmStatic
		suspend fun executeRequest(
			engine: ImageLoaderEngine,
			to: EngineRequest,
			rotationX: Int,
		): ImageResult {
			val lifecycle = to.u
			val requestDelegate = kl(lifecycle, fa1.p(coroutineContext))
			val builder = EngineRequest.a(to)
			builder.b = engine.scope
			builder.p = null
			val request = builder.a()
			val eventListener = EventListener.a
			try {
				// Thrown inside the try, so a null-data request comes back as an error result
				// rather than an exception.
				if (request.b === MutationPolicy.l) {
					throw NullRequestDataError("The request's data is null.")
				}

				// Registered before any suspension; the finally block removes it on every exit
				// path.
				lifecycle.a(requestDelegate)

				if (rotationX == 0) {
					// Wait until the request's lifecycle has started.
					UndispatchedContext.g(request.u)
				}

				// Initializes the lazily created cache.
				engine.registry.value

				request.c?.a(null)

				val size = request.v.j()

				// The pipeline runs in the request's own context `q` and must yield an
				// `ImageResult`.
				val result = ScopeBuilders.G(request.q, ca(request, engine, size, eventListener, null, null, 10)) as ImageResult

				// Any result other than SuccessResult or ErrorResult throws NoWhenBranchMatchedException, which the catch turns into an error
				// result.
				when (result) {
					is SuccessResult -> {}

					is ErrorResult -> notifyError(result, request.c, eventListener)

					else -> throw NoWhenBranchMatchedException()
				}
				return result
			} catch (exception: Throwable) {
				// Cancellation is rethrown so a cancelled caller is not handed an error result.
				if (exception is CancellationException) {
					throw exception
				}
				// Every other throwable, including a result of an unexpected type, becomes an
				// `ErrorResult` built from the request.
				val errorResult = rq.q(request, exception)
				notifyError(errorResult, request.c, eventListener)
				return errorResult
			} finally {
				requestDelegate.h.c(requestDelegate)
			}
		}

		@JvmStatic
		fun notifyError(result: ErrorResult, target: Target?, eventListener: EventListener) {
		}
	}
}
