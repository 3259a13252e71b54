package unnamed

import android.content.Context
import kotlinx.coroutines.launch

/** The profile's save button: stores the edited profile in [scope], then confirms it in a snackbar. */
class ProfileSaveAction(
	private val scope: TaskScope,
	private val settings: SettingsRepository,
	private val host: HostState,
	private val context: Context,
	private val draft: MutableValueState,
) : Function0<Any?> {
	override fun invoke(): Any? {
		val profile = draft.getValue() as UserProfile
		scope.launch {
			settings.saveProfile(profile)
			host.state.showSnackbar("Profile saved")
		}
		return Unit
	}
}
