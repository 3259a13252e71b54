package unnamed

import androidx.compose.material3.SnackbarHostState

/** The snackbar host state of the settings screen. */
class HostState {
	@JvmField
	val state = SnackbarHostState()
}
