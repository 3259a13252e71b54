/*
 * Emits every occupied element of a hash table that stores one control byte per slot, packed eight
 * to a Long in metadata, with the matching slots in elements. The table is scanned one eight-slot
 * group at a time.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class SlotIterator(private val map: SlotTableView) {

    suspend fun collect(collector: FlowCollector<Any?>) {
        val table = map.backing
        val elements = table.elements
        val metadata = table.metadata
        // The last metadata word is not scanned as a group; with fewer than two words there is
        // nothing to emit.
        val lastGroup = metadata.size - 2
        if (lastGroup < 0) return
        var group = 0

        while (true) {
            var bits = metadata[group]

            // Groups whose control bytes are all empty or deleted are skipped.
            if (((bits.inv() shl 7) and bits and -9187201950435737472L) != -9187201950435737472L) {
                // Full groups read 8 bytes, while the last group reads 7: for group == lastGroup,
                // the inverse of 0 shifted right by 31 is 1.
                val byteCount = 8 - ((group - lastGroup).inv() ushr 31)
                var byteIndex = 0
                while (byteIndex < byteCount) {
                    // A control byte below 0x80 marks an occupied slot.
                    if ((255L and bits) < 128L) {
                        // Slot index is group * 8 + byteIndex, for example group 2, byte 3 gives
                        // elements[19].
                        collector.emit(elements[(group shl 3) + byteIndex])
                    }
                    bits = bits shr 8
                    byteIndex++
                }

                // Only the last group reads fewer than 8 bytes, so finishing it ends the scan.
                if (byteCount != 8) return
            }

            if (group == lastGroup) {
                return
            }
            group++
        }
    }
}
