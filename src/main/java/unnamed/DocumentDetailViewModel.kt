/*
 * Backs a document detail screen. It reads the document id from the saved state and merges the
 * document row, its pages, a course value, action flags and a filter into one state flow. It runs
 * page operations in viewModelScope. `loadDocument` and `recognizeText` each check a `uiState`
 * flag and return early while their run is marked active. `splitSelected` and `deleteSelected` act
 * on the current snapshot of `documentFlow`, reset `courseState` to null, then write pages and
 * counts through `importer.repository`.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import java.io.File
import java.util.UUID
import java.util.regex.Pattern

class DocumentDetailViewModel(
	@JvmField val documentStore: DocumentStore,
	@JvmField val settings: SettingsRepository,
	@JvmField val fileRepository: FileRepository,
	@JvmField val ioDispatcher: CourseDao,
	@JvmField val navigator: ImageImporter,
	savedState: SavedStateHandle,
) : ViewModel() {

	/**
	 * Reading this before it is assigned throws, so `pendingJob` checks `isInitialized` and gives
	 * null instead.
	 */
	lateinit var pendingWork: JobJoin

	/** The page operation still running, if any. */
	val pendingJob: JobJoin? get() = if (::pendingWork.isInitialized) pendingWork else null

	/** Imports, renders and exports the document's pages. */
	@JvmField
	val importer = navigator

	/**
	 * The same instance as `importer`; both are `navigator`.
	 */
	@JvmField
	val exporter = navigator

	/** Where a saved export is kept. */
	@JvmField
	val manager = fileRepository

	@JvmField
	val documentId: String = savedState.b<String>("documentId") ?: error("Missing document id")

	@JvmField
	val courseState = StateFlows.f<Any?>(null)

	@JvmField
	val uiState = StateFlows.f(DocumentActionState(false, false, false))

	@JvmField
	val filterState = StateFlows.f(op0.h)

	@JvmField
	val refreshChannel = Channels.a(-2, 6, null)

	@JvmField
	val refreshEvents = n8.K(refreshChannel)

	/** The screen's one-off events (an export saved, a failure), read as [refreshEvents]. */
	@JvmField
	val events = refreshChannel

	/**
	 * Combines five sources: a documents query, a pages query (both keyed by `documentId`),
	 * `courseState`, `uiState` and `filterState`. `ReviewStateBuilder` merges them. Until the
	 * first combined value, readers get a state with a null document.
	 */
	@JvmField
	val documentFlow = n8.O(
		CombinedFlow(
			4,
			arrayOf<Flow<Any?>>(
				DatabaseCalls.queryFlow(documentStore.dao.db, arrayOf("documents"), DatabaseTask(documentId, 3)),
				DatabaseCalls.queryFlow(documentStore.dao.db, arrayOf("pages"), DatabaseTask(documentId, 2)),
				courseState,
				uiState,
				filterState,
			),
			ReviewStateBuilder(null),
		),
		pd1.F(this),
		WhileSubscribedStart(5000L, Long.MAX_VALUE),
		DocumentDetailState(null, np0.h_2, null, false, false, false, op0.h),
	)

	init {
		ScopeBuilders.z(pd1.F(this), null, ji(this, null, 8), 3)
	}

	suspend fun resolveDocumentTitle(): String {
		// Gives an empty title while no document is loaded yet.
		val doc = (documentFlow.value as DocumentDetailState).document ?: return ""
		val profile = n8.x(settings.profileFlow) as UserProfile
		val courseId = doc.courseId
		// The course is looked up only when the document has a course id.
		val course = if (courseId == null) {
			null
		} else {
			DatabaseCalls.runQuery(DatabaseTask(courseId, 0), ioDispatcher.db, true, false) as Course?
		}
		// A type string matching no entry name falls back to `OTHER`.
		val category = DocumentType.entries.firstOrNull { req -> req.name == doc.type }
			?: DocumentType.OTHER
		val template = n8.x(settings.namingTemplateFlow) as String

		// Maps by ordinal, e.g. ordinal 1 gives "Notes". Both `OTHER` and ordinal 5 give an empty
		// type.
		val resolvedDocName = if (category != DocumentType.OTHER) {
			when (category.ordinal) {
				0 -> "Assignment"
				1 -> "Notes"
				2 -> "Lab"
				3 -> "Question"
				4 -> "IDCard"
				5 -> ""
				else -> throw NoWhenBranchMatchedException()
			}
		} else {
			""
		}

		// Placeholders the template may use. Spaces are removed from the course name, and "n" is
		// always empty.
		val variables = PairMaps.P(
			Pair("title", doc.title),
			Pair("course", TextReplace.P(course?.name ?: "", " ", "")),
			Pair("type", resolvedDocName),
			Pair("n", ""),
			Pair("id", profile.studentId),
			Pair("name", profile.name),
			Pair("date", r23.r0(DateFormatter.format(doc.createdAt), ' ')),
		)

		// Replace each {key} placeholder of the template with its value.
		val renamed = RegexRef("\\{(\\w+)}").a(if (r23.d0(template)) "{title}" else template, TemplateKey(variables, 8))
		// Collapse runs of separators into a single one.
		val cleaned = Pattern.compile("([_\\-\\s]){2,}").matcher(renamed).replaceAll("$1")
		// Example: the template `{title}_{course}_{type}` with no course renders `Essay__Notes`,
		// which the collapse above turns into `Essay_Notes`.
		val safe = r23.u0(cleaned, '_', '-', ' ')
		// If the cleaned name fails the same `r23.d0` test applied to the template, the plain
		// document title is used.
		return if (!r23.d0(safe)) safe else variables["title"] as String? ?: ""
	}

	fun loadDocument(onComplete: Function1<Any?, Any?>) {
		val state = uiState
		// Flag set before launching, so a second tap while a load runs does nothing.
		if (state.value.inProgress) {
			return
		}

		state.value = state.value.copy(inProgress = true)

		ScopeBuilders.z(pd1.F(this), null, ReviewSuspendBlocks(onComplete, this, null, 2), 3)
	}

	/** OCR of the document's pages not read yet; each page keeps its text, which the search finds. */
	fun recognizeText() {
		// Ignores calls while a recognition run is active.
		if (uiState.value.ocrRunning) return
		uiState.value = uiState.value.copy(ocrRunning = true)
		viewModelScope.launch {
			try {
				PageTextBuilder(importer, documentId, true, OcrLanguage.ENGLISH).build(this)
			} finally {
				// Clears the flag on success, failure or cancellation alike.
				uiState.value = uiState.value.copy(ocrRunning = false)
			}
		}
	}

	/** Moves the selected page and the pages after it into a new document. */
	fun splitSelected() {
		val state = documentFlow.value as DocumentDetailState
		val document = state.document ?: return
		val index = state.selectedIndex ?: return
		// Splitting at the first page would move every page, so it is refused. A missing document
		// or selection also returns.
		if (index == 0) return
		courseState.value = null
		viewModelScope.launch {
			val pages = importer.repository.pages(documentId)
			val now = System.currentTimeMillis()
			val id = UUID.randomUUID().toString()
			// The new document copies the old one under a fresh UUID, with " (2)" appended to the
			// title, both timestamps set to now and no thumbnail.
			documentStore.dao.insert(document.copy(id = id, title = document.title + " (2)", createdAt = now, updatedAt = now, thumbPath = null))
			// Example: with 5 pages and index 2, the last three pages move to the new id at
			// positions 0, 1 and 2. The counts then become 3 for the new document and 2 for the
			// old one.
			importer.repository.updatePages(pages.drop(index).mapIndexed { position, page -> page.copy(documentId = id, position = position) })
			importer.repository.updatePageCount(id, pages.size - index, now)
			importer.repository.updatePageCount(documentId, index, now)
		}
	}

	/** Deletes the selected page and its images; the pages after it move up. */
	fun deleteSelected() {
		val page = (documentFlow.value as DocumentDetailState).singleItem() ?: return
		courseState.value = null
		viewModelScope.launch {
			importer.repository.deletePage(page.id)
			File(page.originalPath).delete()
			File(page.processedPath).delete()
			// Renumbers the remaining pages from 0 to close the gap, e.g. positions 0 and 2 become
			// 0 and 1.
			val pages = importer.repository.pages(documentId).mapIndexed { position, it -> it.copy(position = position) }
			importer.repository.updatePages(pages)
			importer.repository.updatePageCount(documentId, pages.size, System.currentTimeMillis())
		}
	}

	/** The filter run of setFilter still going, if any. */
	@JvmField
	var loadJob: kotlinx.coroutines.Job? = null
}
