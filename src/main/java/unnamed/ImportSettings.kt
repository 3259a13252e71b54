package unnamed

import kotlinx.coroutines.flow.first

/** The history limit, read from the settings when it is needed. */
class ImportSettings(private val settings: SettingsRepository) {
	suspend fun limit(): Int = settings.historyLimitFlow.first() as Int
}
