@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.ComponentCallbacks2
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import coil.ComponentRegistry
import coil.EventListener
import coil.ImageLoader
import coil.decode.BitmapFactoryDecoder
import coil.decode.ExifOrientationPolicy
import coil.fetch.AssetUriFetcher
import coil.fetch.BitmapFetcher
import coil.fetch.ByteBufferFetcher
import coil.fetch.ContentUriFetcher
import coil.fetch.DrawableFetcher
import coil.fetch.Fetcher
import coil.fetch.FileFetcher
import coil.fetch.HttpUriFetcher
import coil.fetch.ResourceUriFetcher
import coil.intercept.EngineInterceptor
import coil.intercept.Interceptor
import coil.intercept.RealInterceptorChain
import coil.key.FileKeyer
import coil.key.UriKeyer
import coil.map.ByteArrayMapper
import coil.map.FileUriMapper
import coil.map.HttpUrlMapper
import coil.map.Mapper
import coil.map.ResourceIntMapper
import coil.map.ResourceUriMapper
import coil.map.StringMapper
import coil.memory.MemoryCache
import coil.request.DefaultRequestOptions
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.RequestService
import coil.size.Size
import coil.size.SizeResolver
import coil.target.Target
import coil.util.SystemCallbacks
import coil.util.awaitStarted
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

// The Coil 2.7 names of ImageLoaderEngine (R8's copy of coil.RealImageLoader, into which R8 merged the ImageLoader
// interface), each handing on to Coil; the engine step itself runs through Coil's EngineInterceptor on a
// RealImageLoader made from the engine's context, defaults, memory cache and components.

/** `EventListener.NONE`. */
val EventListener.Companion.a: EventListener
	get() = EventListener.NONE

/** Target.onStart(placeholder). */
fun Target.a(placeholder: Drawable?) = onStart(placeholder)

/** Lifecycle.addObserver. */
fun Lifecycle.a(observer: LifecycleObserver) = addObserver(observer)

/** Lifecycle.removeObserver. */
fun Lifecycle.c(observer: LifecycleObserver) = removeObserver(observer)

/** SizeResolver.size(). */
suspend fun SizeResolver.j() = size()

/** Coil's awaitStarted: suspends until the lifecycle is at least STARTED. */
suspend fun awaitLifecycleStarted(lifecycle: Lifecycle) = lifecycle.awaitStarted()

/** ImageLoaderOptions: a addLastModifiedToFileCacheKey, b networkObserverEnabled, c respectCacheHeaders, d bitmapFactoryMaxParallelism, e the EXIF policy. */
class EngineOptions(@JvmField val a: Boolean, @JvmField val b: Boolean, @JvmField val c: Boolean, @JvmField val d: Int, @JvmField val e: ExifOrientationPolicy)

/** The mappers by kind: 0 ByteArray, 1 FileUri, 2 HttpUrl, 3 ResourceInt, 4 ResourceUri, 5 String. */
@Suppress("UNCHECKED_CAST")
fun hp(kind: Int): Mapper<Any, Any> = when (kind) {
	0 -> ByteArrayMapper()
	1 -> FileUriMapper()
	2 -> HttpUrlMapper()
	3 -> ResourceIntMapper()
	4 -> ResourceUriMapper()
	else -> StringMapper()
} as Mapper<Any, Any>

/** The fetcher factories by kind: 0 AssetUri, 1 Bitmap, 2 ByteBuffer, 3 ContentUri, 4 Drawable, 5 File, 6 ResourceUri. */
@Suppress("UNCHECKED_CAST")
fun vh(kind: Int): Fetcher.Factory<Any> = when (kind) {
	0 -> AssetUriFetcher.Factory()
	1 -> BitmapFetcher.Factory()
	2 -> ByteBufferFetcher.Factory()
	3 -> ContentUriFetcher.Factory()
	4 -> DrawableFetcher.Factory()
	5 -> FileFetcher.Factory()
	else -> ResourceUriFetcher.Factory()
} as Fetcher.Factory<Any>

fun cf3(): coil.key.Keyer<*> = UriKeyer()

fun lt0(addLastModifiedToFileCacheKey: Boolean): coil.key.Keyer<*> = FileKeyer(addLastModifiedToFileCacheKey)

@Suppress("UNCHECKED_CAST")
fun b71(callFactory: Lazy<Any?>, diskCache: Lazy<Any?>, respectCacheHeaders: Boolean): Fetcher.Factory<Any> =
	HttpUriFetcher.Factory(callFactory as Lazy<okhttp3.Call.Factory>, diskCache as Lazy<coil.disk.DiskCache?>, respectCacheHeaders) as Fetcher.Factory<Any>

fun cm(maxParallelism: Int, exifOrientationPolicy: ExifOrientationPolicy) = BitmapFactoryDecoder.Factory(maxParallelism, exifOrientationPolicy)

/** ComponentRegistry from its five lists: interceptors, mappers, keyers, fetcher factories, decoder factories. */
@Suppress("UNCHECKED_CAST")
class qz(interceptors: List<*>, mappers: List<*>, keyers: List<*>, fetchers: List<*>, decoders: List<*>) {
	@JvmField
	val registry: ComponentRegistry = ComponentRegistry.Builder().apply {
		this.interceptors += interceptors as List<Interceptor>
		this.mappers += mappers as List<Pair<Mapper<out Any, *>, Class<out Any>>>
		this.keyers += keyers as List<Pair<coil.key.Keyer<out Any>, Class<out Any>>>
		this.fetcherFactories += fetchers as List<Pair<Fetcher.Factory<out Any>, Class<out Any>>>
		this.decoderFactories += decoders as List<coil.decode.Decoder.Factory>
	}.build()
}

/** ComponentRegistry.Builder(registry): d adds a mapper, e a fetcher factory; i, j, k, l, m its five lists. */
@Suppress("UNCHECKED_CAST")
class pz(registry: qz) {
	private val builder = ComponentRegistry.Builder(registry.registry)

	@JvmField
	val i = builder.interceptors

	@JvmField
	val j = builder.mappers

	@JvmField
	val k = builder.keyers as MutableList<Any?>

	@JvmField
	val l = builder.fetcherFactories

	@JvmField
	val m = builder.decoderFactories as MutableList<Any?>

	fun d(mapper: Mapper<Any, Any>, type: Class<*>) = builder.add(mapper, type as Class<Any>)

	fun e(factory: Fetcher.Factory<Any>, type: Class<*>) = builder.add(factory, type as Class<Any>)
}

/** The engine's uncaught-error handler (Coil's logs through its logger, which this engine has not). */
class EngineErrorHandler(private val engine: ImageLoaderEngine) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
	override fun handleException(context: CoroutineContext, exception: Throwable) {}
}

/** SystemCallbacks: on memory pressure the engine's memory cache is trimmed. */
class MemoryTrimCallbacks(private val engine: ImageLoaderEngine) : ComponentCallbacks2 {
	init {
		engine.context.registerComponentCallbacks(this)
	}

	override fun onTrimMemory(level: Int) {
		(engine.registry.value as MemoryCache?)?.trimMemory(level)
	}

	override fun onLowMemory() = onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE)

	override fun onConfigurationChanged(newConfig: Configuration) {}
}

/** RequestService: q gives the error result of a request that failed with [throwable]. */
class rq(private val engine: ImageLoaderEngine, private val systemCallbacks: MemoryTrimCallbacks) {
	companion object {
		@JvmStatic
		fun q(request: EngineRequest, throwable: Throwable): ErrorResult =
			ErrorResult(if (throwable is NullRequestDataError) request.request.fallback ?: request.request.error else request.request.error, request.request, throwable)
	}
}

/** EngineInterceptor: Coil's, on a RealImageLoader with the engine's context, defaults, memory cache and components. */
class EngineInterceptorRef(private val engine: ImageLoaderEngine, private val systemCallbacks: MemoryTrimCallbacks, private val requestService: rq) : Interceptor {
	private val interceptor by lazy {
		val loader = engineImageLoader(engine)
		val callbacks = SystemCallbacks(loader as coil.RealImageLoader)
		EngineInterceptor(loader, callbacks, RequestService(loader, callbacks, null), null)
	}

	override suspend fun intercept(chain: Interceptor.Chain) = interceptor.intercept(chain)
}

/** An ImageRequest as the engine reads it: u lifecycle, b data, c target, q interceptor dispatcher, v size resolver. */
class EngineRequest(@JvmField val request: ImageRequest) {
	val u get() = request.lifecycle

	val b get() = request.data

	val c: Target? get() = request.target

	val q get() = request.interceptorDispatcher

	val v get() = request.sizeResolver

	/** `request.newBuilder()`: b the defaults, p the resolved scale (reset when the defaults are set); a builds. */
	class Builder(private val request: ImageRequest) {
		@JvmField
		var b: DefaultRequestOptions? = null

		@JvmField
		var p: Any? = null

		fun a() = EngineRequest(request.newBuilder().apply { b?.let { defaults(it) } }.build())
	}

	companion object {
		@JvmStatic
		fun a(request: EngineRequest) = Builder(request.request)
	}
}

/** NullRequestDataException, with its message. */
class NullRequestDataError(message: String) : RuntimeException(message)

/** BaseRequestDelegate: the request's [h] lifecycle; its end cancels the request's job. */
class kl(@JvmField val h: Lifecycle, private val job: Job) : DefaultLifecycleObserver {
	override fun onDestroy(owner: LifecycleOwner) = job.cancel()
}

/** RealImageLoader.executeMain's body: the engine's interceptors, run as a chain over the request. */
@Suppress("UNCHECKED_CAST")
class ca(
	private val request: EngineRequest, private val engine: ImageLoaderEngine, private val size: Size, private val eventListener: EventListener,
	private val placeholder: Any?, private val completion: Any?, private val mask: Int,
) : suspend (CoroutineScope) -> Any? {
	override suspend fun invoke(scope: CoroutineScope): Any? = RealInterceptorChain(
		request.request, engine.interceptors as List<Interceptor>, 0, request.request, size, eventListener, placeholder != null,
	).proceed(request.request)
}

