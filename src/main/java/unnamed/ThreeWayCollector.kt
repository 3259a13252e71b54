/*
 * Collects the provider's flow into target through a PartCollector set up with kind.
 */
package unnamed

import kotlinx.coroutines.channels.SendChannel

class ThreeWayCollector(
    val source: FlowProvider,
    val target: SendChannel<Any?>,
    val kind: Int
) {
    suspend fun collect() {
        source.flow().collect(PartCollector(target, kind))
    }
}
