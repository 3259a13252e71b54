package unnamed

import com.scanmate.app.core.database.PageFilter
import kotlinx.coroutines.launch

/**
 * A settings control's change: stores the new value in [scope]. Kinds: 0 haptics, 1 theme, 2 accent colour,
 * 3 dynamic colour, 4 default filter, 5 naming template.
 */
class SettingsUpdate(private val scope: TaskScope, private val settings: SettingsRepository, private val kind: Int) : Function1<Any?, Any?> {
	override fun invoke(value: Any?): Any? {
		scope.launch {
			when (kind) {
				0 -> settings.setHaptics(value as Boolean)
				1 -> settings.setTheme(value as ThemeMode)
				2 -> settings.setAccent(value as AccentColor)
				3 -> settings.setDynamicColor(value as Boolean)
				4 -> settings.setDefaultFilter(value as PageFilter)
				else -> settings.setNamingTemplate(value as String)
			}
		}
		return Unit
	}
}
