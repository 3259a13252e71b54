package unnamed

import androidx.lifecycle.SavedStateHandle
import com.scanmate.app.core.database.CourseEntity

/** The converted-files history, where a saved export is kept. */
typealias FileRepository = FileStore

typealias EventSink = EventChannel

typealias Course = CourseEntity

/** `SavedStateHandle.get(key)`. */
fun <T> SavedStateHandle.b(key: String): T? = get(key)

/** A course's name in file names: its code. */
val CourseEntity.name: String get() = code

/** The kinds of document, in the order of their file-name words. */
enum class DocumentType { ASSIGNMENT, NOTES, LAB, QUESTION, ID_CARD, OTHER }

/** The review screen's flags: a page operation is running, OCR is running, a filter applies to this page only. */
data class DocumentActionState(
	@JvmField val inProgress: Boolean,
	@JvmField val ocrRunning: Boolean,
	@JvmField val thisPageOnly: Boolean,
) {
	companion object {
		/** `copy(inProgress, ocrRunning, thisPageOnly)`; a set bit of [mask] keeps that field. */
		@JvmStatic
		fun copy(state: DocumentActionState, inProgress: Boolean, ocrRunning: Boolean, thisPageOnly: Boolean, mask: Int) = DocumentActionState(
			if (mask and 1 != 0) state.inProgress else inProgress, if (mask and 2 != 0) state.ocrRunning else ocrRunning, if (mask and 4 != 0) state.thisPageOnly else thisPageOnly,
		)
	}
}

/** What the review screen shows: the document, its pages, the selected page, the flags and per-page filters. */
data class DocumentDetailState(
	@JvmField val document: com.scanmate.app.core.database.DocumentEntity?,
	@JvmField val items: List<Any?>,
	@JvmField val selectedIndex: Int?,
	@JvmField val inProgress: Boolean,
	@JvmField val ocrRunning: Boolean,
	@JvmField val singleMode: Boolean,
	@JvmField val filters: Map<*, *>,
) {
	/** The selected page, when there is one. */
	fun singleItem() = selectedIndex?.let { items.getOrNull(it) as com.scanmate.app.core.database.PageEntity? }
}
