package unnamed

import java.util.regex.Pattern
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okio.BufferedSource

// OkHttp's ResponseBody as MediaBody extends it; the library's MediaType is final, so its type is wrapped.

/** ResponseBody: b() is contentLength(), V() source(). */
abstract class ResponseBodyRef {
	abstract fun b(): Long

	abstract fun contentType(): MediaTypeValue?

	abstract fun V(): uo
}

/** MediaType; [b] is its type/subtype pattern. */
class MediaTypeValue(@JvmField val mediaType: MediaType) {
	companion object {
		@JvmField
		val b: Pattern = Pattern.compile("([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)/([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)")
	}
}

/** R8-merged holder; q is MediaType.get(string), which throws IllegalArgumentException on a malformed type. */
object ci1 {
	@JvmStatic
	fun q(type: String) = MediaTypeValue(type.toMediaType())

	/** Updater.set. */
	@JvmStatic
	fun C(composer: EditorComposer, setter: SetterFunction, value: Any?) = NodeUpdater.set(composer, object : Function2<Any?, Any?, Any?> {
		override fun invoke(node: Any?, value: Any?): Any? = setter.invoke(node, value)
	}, value)

	/** Scaffold(topBar, bottomBar, snackbarHost, content); the other arguments are the defaults' placeholders. */
	@JvmStatic
	fun e(
		modifier: Any?, topBar: Any, bottomBar: Any, snackbarHost: Any, fab: Any?, fabPosition: Int, containerColor: Long, contentColor: Long, insets: Any?,
		content: Any, composer: EditorComposer, changed: Int, mask: Int,
	) = EditorNames.scaffold(topBar, bottomBar, snackbarHost, content, composer)

	/** mutableIntStateOf. */
	@JvmStatic
	fun y(value: Int) = IntStateRef(value)
}

/** okio's BufferedSource as a ResponseBody hands it out. */
interface uo

/** A body's content: an okio [source]. */
class jg2(@JvmField val source: BufferedSource) : uo
