package unnamed

import com.scanmate.app.core.database.DocumentEntity
import com.scanmate.app.core.database.PageEntity
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation

/** The review state from the document, its pages, the selected page, the screen's flags and the per-page filters. */
class ReviewStateBuilder(@Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) {
	@Suppress("UNCHECKED_CAST")
	suspend operator fun invoke(values: Array<Any?>): DocumentDetailState {
		val flags = values[3] as DocumentActionState
		return DocumentDetailState(
			values[0] as DocumentEntity?,
			values[1] as List<PageEntity>,
			values[2] as Int?,
			flags.inProgress,
			flags.ocrRunning,
			flags.thisPageOnly,
			values[4] as Map<*, *>,
		)
	}
}

/** Suspend blocks by kind: 2 runs a page operation of the review view-model, then clears its busy flag; 8 is its start; 18 emits its input downstream. */
class ReviewSuspendBlocks private constructor(private val block: Any?, private val viewModel: DocumentDetailViewModel?, private val kind: Int) : suspend (Any?) -> Any? {
	constructor(block: Function1<Any?, Any?>, viewModel: DocumentDetailViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, kind: Int) :
		this(block, viewModel, kind)

	constructor(downstream: EmitCollector, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, kind: Int) : this(block = downstream, viewModel = null, kind = kind)

	@Suppress("UNCHECKED_CAST")
	override suspend fun invoke(input: Any?): Any? {
		if (kind == 18) return (block as EmitCollector).emit(input)
		val state = viewModel!!.uiState
		try {
			(block as suspend () -> Any?)()
		} finally {
			state.value = state.value.copy(inProgress = false)
		}
		return Unit
	}
}

/** The review view-model's start: a document without a title is named from the naming template. */
class ji(private val viewModel: DocumentDetailViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, @Suppress("UNUSED_PARAMETER") kind: Int) :
	suspend (Any?) -> Unit {
	override suspend fun invoke(scope: Any?) {
		val document = (viewModel.documentFlow.first { (it as DocumentDetailState).document != null } as DocumentDetailState).document!!
		if (document.title.isBlank()) {
			viewModel.documentStore.dao.update(document.copy(title = viewModel.resolveDocumentTitle()))
		}
	}
}

/** A `{key}` of the naming template: its value, or nothing for an unknown key. */
class TemplateKey(private val variables: Map<String, Any?>, @Suppress("UNUSED_PARAMETER") kind: Int) : (MatchResult) -> CharSequence {
	override fun invoke(match: MatchResult): CharSequence = variables[match.groupValues[1]]?.toString() ?: ""
}

/** `Regex(pattern)`; a = replace(input, transform). */
class RegexRef(pattern: String) {
	private val regex = Regex(pattern)

	fun a(input: CharSequence, transform: (MatchResult) -> CharSequence): String = regex.replace(input, transform)
}

/** `mapOf(pairs)`. */
object PairMaps {
	@JvmStatic
	fun P(vararg pairs: Pair<String, Any?>): Map<String, Any?> = mapOf(*pairs)
}

/** `text.replace(old, new)`. */
object TextReplace {
	@JvmStatic
	fun P(text: String, old: String, new: String): String = text.replace(old, new)
}

/** A document's date in file names and lists: `yyyy-MM-dd HH:mm`. */
object DateFormatter {
	@JvmStatic
	fun format(time: Long): String = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.ROOT).format(java.util.Date(time))
}
