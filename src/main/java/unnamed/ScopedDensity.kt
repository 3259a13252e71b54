/*
 * Forwards every lf0 member to delegate unchanged and adds two flags guarded by a MutexRef signal.
 * resetFlags calls signal.g and then clears both flags. awaitReady calls g and b(null) on the
 * signal only while both flags are false, then returns pending.
 */
package unnamed

class ScopedDensity(
    val delegate: lf0,
) : lf0 {
    var pending = false
    var ready = false
    val signal = MutexRef()

    override fun A(f: Float): Float = delegate.A(f)

    override fun H(l: Long): Float = delegate.H(l)

    override fun N(f: Float): Int = delegate.N(f)

    override fun Z(l: Long): Long = delegate.Z(l)

    suspend fun resetFlags() {
        signal.g()
        pending = false
        ready = false
    }

    // Waits on the signal only while neither flag is set yet.
    suspend fun awaitReady(): Boolean {
        if (!pending && !ready) {
            signal.g()
            signal.b(null)
        }
        // This returns pending, not ready, so a set ready flag on its own yields false without
        // touching the signal.
        return pending
    }

    override fun c(): Float = delegate.c()

    override fun e0(l: Long): Float = delegate.e0(l)

    override fun n0(f: Float): Long = delegate.n0(f)

    override fun o(): Float = delegate.o()

    override fun t0(i: Int): Float = delegate.t0(i)

    override fun u0(f: Float): Float = delegate.u0(f)

    override fun x(f: Float): Long = delegate.x(f)

    override fun y(l: Long): Long = delegate.y(l)
}
