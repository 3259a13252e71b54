/*
 * Moves one page in the named list from fromIndex to toIndex, then saves the list with a value
 * from holder.clock. If either index is out of range, or both are equal, the order stays unchanged
 * but the list is still saved.
 */
package unnamed

import java.util.ArrayList

class ReorderItemsUseCase(
    val holder: ImageImporter,
    val listName: String,
    val fromIndex: Int,
    val toIndex: Int,
) {
    suspend fun run() {
        val store = holder.repository
        val listKey = listName
        val loaded = store.loadPages(listKey)
        var list = loaded as List<Any?>
        if (fromIndex >= 0 && fromIndex < list.size) {
            if (toIndex >= 0 && toIndex < list.size && fromIndex != toIndex) {
                val reordered = ArrayList(list)
                list = reordered
                // Remove, then insert: moving from 0 to 2 turns [a,b,c,d] into [b,c,a,d].
                reordered.add(toIndex, reordered.removeAt(fromIndex))
            }
        }
        val longValue = holder.clock.a().toLong()
        store.savePages(listKey, list, longValue)
    }
}
