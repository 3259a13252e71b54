package unnamed

import androidx.room.util.performSuspending
import com.scanmate.app.core.database.PageEntity
import com.scanmate.app.core.database.PageFilter
import kotlinx.coroutines.CoroutineScope

// The review screen's page operations that KeyActionHandler's cases 13 and 15 start: a filter applied to pages,
// and a page moved.

/** Applies [filter] to [items] (PageEntity rows): each is rendered again with it and stored (BatchLauncher mode 0). */
class DocumentLoadBlock(
	private val viewModel: DocumentDetailViewModel, private val items: List<*>, private val filter: PageFilter,
	@Suppress("UNUSED_PARAMETER") state: DocumentDetailState, @Suppress("UNUSED_PARAMETER") completion: Any?, @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		for (item in items) BatchLauncher(0, viewModel, (item as PageEntity).copy(filter = filter)).run()
	}
}

/** Moves page [from] of the document to [to] (ReorderItemsUseCase), as loadDocument's block. */
class MoveAction(private val viewModel: DocumentDetailViewModel, private val from: Int, private val to: Int, @Suppress("UNUSED_PARAMETER") completion: Any?, @Suppress("UNUSED_PARAMETER") kind: Int) : Function1<Any?, Any?> {
	@Suppress("UNCHECKED_CAST")
	override fun invoke(input: Any?): Any? = (suspend { ReorderItemsUseCase(viewModel.importer, viewModel.documentId, from, to).run() } as (Any?) -> Any?)(input)
}

/** Renders page [page] again with its filter, rotation and crop (mode 0), and stores its row; mode 1 stores the row as it is. */
class ItemTask(private val importer: ImageImporter, private val page: PageEntity, @Suppress("UNUSED_PARAMETER") completion: Any?, private val mode: Int) : suspend (CoroutineScope) -> Any? {
	override suspend fun invoke(scope: CoroutineScope): Any? = importer.repository.updatePages(listOf(if (mode == 0) importer.reencodeImage(page) else page))
}

/** Stores the row of [page] as it is. */
class SingleItemTask(private val page: PageEntity, private val importer: ImageImporter, @Suppress("UNUSED_PARAMETER") completion: Any?) : suspend (CoroutineScope) -> Any? {
	override suspend fun invoke(scope: CoroutineScope): Any? = importer.repository.updatePages(listOf(page))
}

/** The pages of document [documentId] in page order. */
suspend fun ApiService.loadPages(documentId: String) = pages(documentId)

/** Writes the rows of [pages]. */
suspend fun ApiService.updatePages(pages: List<PageEntity>) = performSuspending(database, false, true) { insertPages(it, pages) }

/** Stores [pages] in their list order as the pages of document [documentId], changed at [time]. */
suspend fun ApiService.savePages(documentId: String, pages: List<Any?>, time: Long) {
	updatePages(pages.mapIndexed { i, page -> (page as PageEntity).copy(position = i) })
	updatePageCount(documentId, pages.size, time)
}

/** The clock's `invoke()` in the compiled form. */
fun (() -> Long).a() = invoke()
