package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.roundToInt

// Maps each upstream value to the form selected by [variant] and forwards it downstream.
class ReadTransform(
    private val downstream: FlowCollector<Any?>,
    private val variant: Int,
) : FlowCollector<Any?> {
    /**
     * The variant decides which type value is cast to. A value of the wrong type throws
     * ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (variant) {
            0 -> {
                val size = value as Size2
                // A NaN dimension fails both comparisons, so only the all-NaN size maps to
                // ORIGINAL. A size with one NaN emits nothing. A non-null radius is at least 1,
                // because 0.5 rounds up. For example, 12.4 x 7.6 gives 12 and 8, and an infinite
                // side gives NONE.
                val radius = if (size.packedValue == 9205357640488583168L) {
                    // Both dimensions are NaN: the size is unspecified.
                    CornerRadiusPair.ORIGINAL
                } else if (size.width >= 0.5f && size.height >= 0.5f) {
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
                // A null radius means nothing is emitted for this size.
                radius?.let { downstream.emit(it) }
            }

            1 -> {
                val bounds = value as LayoutBounds
                // Zero bounds are skipped, and an unbounded side maps to NONE.
                if (!bounds.isZero) {
                    downstream.emit(
                        CornerRadiusPair(
                            topRadius = if (bounds.hasBoundedWidth) CornerRadiusSpec(bounds.maxWidth) else CornerRadiusDefaults.NONE,
                            bottomRadius = if (bounds.hasBoundedHeight) CornerRadiusSpec(bounds.maxHeight) else CornerRadiusDefaults.NONE,
                        ),
                    )
                }
            }

            // A Failure rethrows and ends the flow. NotLoaded and Unknown are treated as
            // impossible states.
            2 -> when (val read = value as Result2) {
                is Failure -> throw read.exception
                is Success -> downstream.emit(read.value)
                is NotLoaded, is Unknown ->
                    error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
            }

            // A null snapshot is forwarded as null rather than skipped.
            3 -> downstream.emit((value as PreferenceSource).snapshot()?.let { ErrorReport(it.title, it.code, it.detail) })
            4 -> downstream.emit((value as PreferencesMap).get(SettingsRepository.OPTION_ENABLED) as Boolean? ?: false)
            // A stored name that matches no entry falls back to AUTO, just as a missing one does.
            5 -> downstream.emit(
                ((value as PreferencesMap).get(SettingsRepository.MODE) as String?)
                    ?.let { name -> Mode.entries.firstOrNull { it.name == name } ?: Mode.AUTO }
                    ?: Mode.AUTO,
            )

            6 -> {
                val map = value as PreferencesMap
                downstream.emit(
                    Settings(
                        name = map.get(SettingsRepository.NAME) as String? ?: "",
                        studentId = map.get(SettingsRepository.STUDENT_ID) as String? ?: "",
                        university = map.get(SettingsRepository.UNIVERSITY) as String? ?: "",
                        department = map.get(SettingsRepository.DEPARTMENT) as String? ?: "",
                    ),
                )
            }

            7 -> {
                val map = value as PreferencesMap
                downstream.emit(
                    ThemeSettings(
                        theme = (map.get(SettingsRepository.THEME) as String?)
                            ?.let { name -> Theme.entries.firstOrNull { it.name == name } ?: Theme.SYSTEM }
                            ?: Theme.SYSTEM,
                        accent = (map.get(SettingsRepository.ACCENT) as String?)
                            ?.let { name -> Layout2.entries.firstOrNull { it.name == name } ?: Layout2.FOREST }
                            ?: Layout2.FOREST,
                        dynamicColor = map.get(SettingsRepository.DYNAMIC_COLOR) as Boolean? ?: false,
                    ),
                )
            }

            // This flag defaults to true when absent, unlike the one in variant 4.
            8 -> downstream.emit((value as PreferencesMap).get(SettingsRepository.FEATURE_ENABLED) as Boolean? ?: true)
            9 -> downstream.emit((value as PreferencesMap).get(SettingsRepository.COUNT) as Int? ?: 30)
            10 -> downstream.emit((value as PreferencesMap).get(SettingsRepository.LABEL) as String? ?: "")
            11 -> downstream.emit((value as PreferencesMap).get(SettingsRepository.TITLE_TEMPLATE) as String? ?: "{title}")
            else -> downstream.emit((value as PreferencesMap).get(SettingsRepository.EXTRA))
        }
    }
}
