package unnamed

import android.content.Context

/** The app's services, built once by ScanMateApp. */
class AppContainer(context: Context) {
	@JvmField
	val settingsRepository = SettingsRepository(context)
}
