package unnamed

class TimedWaitStep(
    val mode: Int,
    val source: c01,
    val scope: ScopedDensity,
    val pending: yb2,
) {
    /**
     * The timeout is read from pending.c and wrapped by jy1 before reaching source.g.
     */
    suspend fun run() {
        val timeout = pending.c
        val wait = jy1(timeout)
        source.g(scope, wait)
    }
}
