/*
 * Suspend block with no result: invoking it throws NullPointerException.
 */
package unnamed

class PlaceholderJob : suspend () -> Unit {
    override suspend fun invoke() {
        // Always fails.
        throw NullPointerException()
    }
}
