package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.layout.IntervalList
import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent

/** The IntervalList of a LazyLayoutIntervalContent. */
@OptIn(ExperimentalFoundationApi::class)
class ItemsProvider(private val intervals: IntervalList<LazyLayoutIntervalContent.Interval>) {
	/** The interval holding the item at global [index]. */
	fun get(index: Int) = IndexedInterval(intervals[index])
}
