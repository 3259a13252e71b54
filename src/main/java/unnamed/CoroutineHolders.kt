package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlin.coroutines.CoroutineContext

// kotlinx.coroutines under the R8 holder names that ImageLoaderEngine uses.

/** `Dispatchers.Main` as a; its `m` is immediate. */
object MainDispatchers {
	@JvmField
	val a = Dispatchers.Main
}

val MainCoroutineDispatcher.m: MainCoroutineDispatcher
	get() = immediate

/** CoroutineContext.plus, as `v`. */
fun CoroutineContext.v(other: CoroutineContext) = this + other
