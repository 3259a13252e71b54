/*
 * Picks one page task by mode and hands it, with the importer's dispatcher, to ScopeBuilders.G:
 * modes 0 and 1 build ItemTask carrying that mode, and any other value builds SingleItemTask.
 */
package unnamed

import com.scanmate.app.core.database.PageEntity

class BatchLauncher(
    val mode: Int,
    val host: DocumentDetailViewModel,
    val item: PageEntity,
) {
    suspend fun run() {
        val importer = host.importer
        when (mode) {
            0 -> ScopeBuilders.G(importer.dispatcher, ItemTask(importer, item, null, 0))
            1 -> ScopeBuilders.G(importer.dispatcher, ItemTask(importer, item, null, 1))
            else -> ScopeBuilders.G(importer.dispatcher, SingleItemTask(item, importer, null))
        }
    }
}
