/*
 * Starts the controller's primary when mode is 0, and its secondary for any other mode.
 */
package unnamed

class ServiceStarter(
    val mode: Int,
    val service: ServiceHost,
) {
    suspend fun run() {
        val controller = service.controller
        if (mode == 0) {
            controller.primary.start()
        } else {
            controller.secondary.start()
        }
    }
}
