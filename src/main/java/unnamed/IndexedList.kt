package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider

/** A lazy layout's item provider (LazyLayoutItemProvider) as coerceIndex reads it: count, key at an index, index of a key. */
@OptIn(ExperimentalFoundationApi::class)
class IndexedList(private val provider: LazyLayoutItemProvider) {
	fun size(): Int = provider.itemCount

	fun keyAt(index: Int): Any = provider.getKey(index)

	fun indexOf(key: Any): Int = provider.getIndex(key)
}
