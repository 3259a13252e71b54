package unnamed

enum class ThemeMode {
	SYSTEM, LIGHT, DARK;

	companion object {
		/** The entries as Java callers read them (`ThemeMode.entries`). */
		@JvmField
		val entries = EnumEntriesList(values().toList())
	}
}

/** The accent colours in the order of the settings screen's swatches. */
enum class AccentColor {
	FOREST, TEAL, INDIGO, ROSE, AMBER, SLATE;

	companion object {
		/** The entries as Java callers read them (`AccentColor.entries`). */
		@JvmField
		val entries = EnumEntriesList(values().toList())
	}
}

/** Theme, accent colour and dynamic colour as the settings store keeps them. */
data class AppearanceSettings(
	@JvmField val theme: ThemeMode = ThemeMode.SYSTEM,
	@JvmField val colour: AccentColor = AccentColor.FOREST,
	@JvmField val dynamicColour: Boolean = false,
)
