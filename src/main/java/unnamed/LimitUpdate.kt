package unnamed

import kotlinx.coroutines.launch

/** A history-limit chip's click: stores [limit] in [scope]. */
class LimitUpdate(private val scope: TaskScope, private val limit: Int, private val kind: Int, private val settings: SettingsRepository) : Function0<Any?> {
	override fun invoke(): Any? {
		scope.launch { settings.setHistoryLimit(limit) }
		return Unit
	}
}
