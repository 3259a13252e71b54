/*
 * Adapts an upstream flow for one of several read paths: each instance is fixed to a variant and a
 * downstream collector, and every value is cast to the type that variant expects, converted and
 * re-emitted. Variants 0 and 1 turn a size or layout constraints into a pair of corner radius
 * specs, and variant 2 unwraps a read result. Most other variants read one typed entry from a
 * preferences snapshot and fall back to a default when the key is absent. A value of the wrong
 * type for the variant fails at the cast.
 */
package unnamed

import androidx.compose.ui.unit.Constraints
import androidx.datastore.preferences.core.Preferences
import com.scanmate.app.core.database.PageFilter
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.roundToInt

// Maps each upstream value to the form selected by [variant] and forwards it downstream.
class ReadTransform(
    private val downstream: FlowCollector<Any?>,
    private val variant: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (variant) {
            0 -> {
                val size = value as Size2
                val radius = if (size.packedValue == 9205357640488583168L) {
                    // Both dimensions are NaN: the size is unspecified.
                    CornerRadiusPair.ORIGINAL
                } else if (size.width >= 0.5f && size.height >= 0.5f) {
                    // NaN fails both comparisons, so a half-NaN size yields null, as does any side
                    // under 0.5. Infinity passes, becomes NONE, and finite sides are rounded:
                    // width 12.6 with infinite height gives top 13, bottom NONE.
                    CornerRadiusPair(
                        topRadius = if (size.width.isFinite()) {
                            CornerRadiusSpec(size.width.roundToInt())
                        } else {
                            CornerRadiusDefaults.NONE
                        },
                        bottomRadius = if (size.height.isFinite()) {
                            CornerRadiusSpec(size.height.roundToInt())
                        } else {
                            CornerRadiusDefaults.NONE
                        },
                    )
                } else {
                    null
                }
                // A null radius is dropped rather than forwarded, so the collector sees only
                // usable pairs.
                radius?.let { downstream.emit(it) }
            }

            1 -> {
                val bounds = value as Constraints
                // Constraints whose maximum width and height are both zero emit nothing; otherwise
                // bounded sides take their maximum, e.g. maxWidth 300 with unbounded height gives
                // top 300 and bottom NONE.
                if (!bounds.isZero) {
                    downstream.emit(
                        CornerRadiusPair(
                            topRadius = if (bounds.hasBoundedWidth) CornerRadiusSpec(bounds.maxWidth) else CornerRadiusDefaults.NONE,
                            bottomRadius = if (bounds.hasBoundedHeight) CornerRadiusSpec(bounds.maxHeight) else CornerRadiusDefaults.NONE,
                        ),
                    )
                }
            }

            // A failed read rethrows its exception into the collecting coroutine, while NotLoaded
            // and Unknown raise IllegalStateException through error().
            2 -> when (val read = value as Result2) {
                is Failure -> throw read.exception
                is Success -> downstream.emit(read.value)
                is NotLoaded, is Unknown ->
                    error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
            }

            // Emits null when the source has no snapshot, otherwise copies its title, code and
            // detail into a report.
            3 -> downstream.emit((value as PreferenceSource).snapshot()?.let { ErrorReport(it.title, it.code, it.detail) })
            4 -> downstream.emit((value as Preferences).get(SettingsRepository.onboardingDoneKey) as Boolean? ?: false)
            // A stored name matching no PageFilter entry falls back to AUTO, the same as an absent
            // key, so an unrecognised name does not fail the read.
            5 -> downstream.emit(
                ((value as Preferences).get(SettingsRepository.defaultFilterKey) as String?)
                    ?.let { name -> PageFilter.entries.firstOrNull { it.name == name } ?: PageFilter.AUTO }
                    ?: PageFilter.AUTO,
            )

            6 -> {
                val map = value as Preferences
                // Each missing profile field becomes an empty string, so a profile object is
                // emitted even when nothing is stored.
                downstream.emit(
                    UserProfile(
                        name = map.get(SettingsRepository.profileNameKey) as String? ?: "",
                        studentId = map.get(SettingsRepository.profileStudentIdKey) as String? ?: "",
                        university = map.get(SettingsRepository.profileUniversityKey) as String? ?: "",
                        department = map.get(SettingsRepository.profileDepartmentKey) as String? ?: "",
                    ),
                )
            }

            7 -> {
                val map = value as Preferences
                // Theme and accent names are matched like the filter, defaulting to SYSTEM and
                // FOREST, and dynamic colour stays off unless stored as true.
                downstream.emit(
                    AppearanceSettings(
                        theme = (map.get(SettingsRepository.themeKey) as String?)
                            ?.let { name -> ThemeMode.entries.firstOrNull { it.name == name } ?: ThemeMode.SYSTEM }
                            ?: ThemeMode.SYSTEM,
                        colour = (map.get(SettingsRepository.accentKey) as String?)
                            ?.let { name -> AccentColor.entries.firstOrNull { it.name == name } ?: AccentColor.FOREST }
                            ?: AccentColor.FOREST,
                        dynamicColour = map.get(SettingsRepository.dynamicColorKey) as Boolean? ?: false,
                    ),
                )
            }

            // Defaults when unset: haptics on, history limit 30, author empty, naming template
            // "{title}".
            8 -> downstream.emit((value as Preferences).get(SettingsRepository.hapticsKey) as Boolean? ?: true)
            9 -> downstream.emit((value as Preferences).get(SettingsRepository.historyLimitKey) as Int? ?: 30)
            10 -> downstream.emit((value as Preferences).get(SettingsRepository.defaultAuthorKey) as String? ?: "")
            // Every variant not matched above, including negative ones, reaches the else branch,
            // which emits the raw cover draft entry, null when unset.
            11 -> downstream.emit((value as Preferences).get(SettingsRepository.namingTemplateKey) as String? ?: "{title}")
            else -> downstream.emit((value as Preferences).get(SettingsRepository.coverDraftKey))
        }
    }
}
