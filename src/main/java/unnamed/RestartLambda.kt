package unnamed

import com.scanmate.app.core.database.PageFilter
import androidx.compose.runtime.Composer as RealComposer

/**
 * The restart lambda of a settings composable: calls it again with its arguments when its scope recomposes.
 * Kinds: 13 ProfileSection(profile, onChange), 14 OptionRow(filter, onSelect), 15 ThemeModeRow(mode, onSelect),
 * 16 AppScaffold(onBack, onOpenAbout).
 */
class RestartLambda(private val arg: Any?, private val changed: Int, private val kind: Int, private val fn: Any?) : (RealComposer, Int) -> Unit {
	override fun invoke(composer: RealComposer, ignored: Int) {
		val flags = RestartFlags.of(changed)
		when (kind) {
			13 -> MixedUtils.ProfileSection(arg as UserProfile, fn as Function1<Any?, Any?>, Composer.of(composer), flags)
			14 -> MixedUtils.OptionRow(arg as PageFilter, fn as Function1<Any?, Any?>, Composer.of(composer), flags)
			15 -> MixedUtils.ThemeModeRow(arg as ThemeMode, fn as Function1<Any?, Any?>, Composer.of(composer), flags)
			else -> MixedUtils.AppScaffold(arg as Function0<Any?>, fn as Function0<Any?>, Composer.of(composer), flags)
		}
	}
}
