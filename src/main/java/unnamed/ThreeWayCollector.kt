package unnamed

class ThreeWayCollector(
    val source: FlowProvider,
    val target: Target,
    val kind: Int
) {
    /**
     * Suspends until the flow completes, passing each value to PartCollector.
     */
    suspend fun collect() {
        source.flow().collect(PartCollector(target, kind))
    }
}
