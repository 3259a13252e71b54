package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.job
import kotlin.coroutines.CoroutineContext

// kotlinx.coroutines under the R8 holder names that ImageLoaderEngine uses.

/** `CoroutineScope(context)`. */
object ml3 {
	@JvmStatic
	fun d(context: CoroutineContext) = CoroutineScope(context)
}

/** `SupervisorJob()`. */
object ug1 {
	@JvmStatic
	fun m() = SupervisorJob()
}

/** `Dispatchers.Main` as a; its `m` is immediate. */
object cn1 {
	@JvmField
	val a = Dispatchers.Main
}

val MainCoroutineDispatcher.m: MainCoroutineDispatcher
	get() = immediate

/** `context.job`. */
object fa1 {
	@JvmStatic
	fun p(context: CoroutineContext) = context.job
}

/** CoroutineContext.plus, as `v`. */
fun CoroutineContext.v(other: CoroutineContext) = this + other
