/*
 * Invoking it unwraps the composer with Composer.of and shows SnackbarHost for host.state inside
 * its real composer.
 */
package unnamed

import androidx.compose.material3.SnackbarHost

/** The settings screen's snackbar slot: `SnackbarHost(hostState)`. */
class NavHostLambda(private val host: HostState, private val kind: Int) : Function2<Any?, Any?, Any?> {
	override fun invoke(composer: Any?, changed: Any?): Any? {
		Composer.of(composer).real.call { SnackbarHost(host.state) }
		return Unit
	}
}
