package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.layout.IntervalList
import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent

/** One IntervalList.Interval: its first global index and its content. */
@OptIn(ExperimentalFoundationApi::class)
class IndexedInterval(interval: IntervalList.Interval<LazyLayoutIntervalContent.Interval>) {
	@JvmField
	val startIndex = interval.startIndex

	@JvmField
	val content = Content(interval.value)

	/** A LazyLayoutIntervalContent.Interval: the key and type functions of its items, by local index. */
	class Content(private val interval: LazyLayoutIntervalContent.Interval) {
		fun getType(): Function1<Any?, Any?> = { interval.type(it as Int) }

		fun getKey(): Function1<Any?, Any?>? = interval.key?.let { key -> { key(it as Int) } }
	}
}
