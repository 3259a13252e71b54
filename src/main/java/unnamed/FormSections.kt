/*
 * Forwards each settings widget call to the matching MixedUtils composable, passing its arguments,
 * composer and changed through unchanged and in the same order.
 */
package unnamed

import androidx.compose.ui.Modifier
import com.scanmate.app.core.database.PageFilter

/** The settings widgets of MixedUtils under the names CoverAndSettingsContent calls them. */
object FormSections {
	/**
	 * The header label is an Int, given to TitleText as is.
	 */
	@JvmStatic
	fun sectionHeader(label: Int, composer: Composer, changed: Int) = MixedUtils.TitleText(label, composer, changed)

	/**
	 * Both the current ThemeMode and the onSelect callback go straight to ThemeModeRow.
	 */
	@JvmStatic
	fun themePicker(mode: ThemeMode, onSelect: Function1<Any?, Any?>, composer: Composer, changed: Int) = MixedUtils.ThemeModeRow(mode, onSelect, composer, changed)

	/**
	 * The enabled flag travels with the accent to AccentColorPicker.
	 */
	@JvmStatic
	fun colourPicker(accent: AccentColor, enabled: Boolean, onSelect: Function1<Any?, Any?>, composer: Composer, changed: Int) =
		MixedUtils.AccentColorPicker(accent, enabled, onSelect, composer, changed)

	/**
	 * A switch setting is drawn by MixedUtils.CheckboxRow, so the name and the widget differ.
	 */
	@JvmStatic
	fun switchSetting(label: Int, checked: Boolean, onToggle: Function1<Any?, Any?>, composer: Composer, changed: Int) =
		MixedUtils.CheckboxRow(label, checked, onToggle, composer, changed)

	/**
	 * The PageFilter and its callback go to OptionRow.
	 */
	@JvmStatic
	fun filterPicker(filter: PageFilter, onSelect: Function1<Any?, Any?>, composer: Composer, changed: Int) = MixedUtils.OptionRow(filter, onSelect, composer, changed)

	/**
	 * ProfileSection receives the whole UserProfile with onChange.
	 */
	@JvmStatic
	fun profileEditor(profile: UserProfile, onChange: Function1<Any?, Any?>, composer: Composer, changed: Int) = MixedUtils.ProfileSection(profile, onChange, composer, changed)

	/** A single-choice segmented button row (MixedUtils.BoxWithContent). */
	@JvmStatic
	fun optionBox(modifier: Modifier, space: Float, content: ComposableLambda, composer: Composer, changed: Int) =
		MixedUtils.BoxWithContent(modifier, space, content, composer, changed)
}
