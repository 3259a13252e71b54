package unnamed

import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.Text

/**
 * The content of the theme row (SingleChoiceSegmentedButtonRow): one segmented button (MixedUtils.ContentCard) per
 * theme mode, shaped by its place in the row; a click selects that mode. The resources have no theme names, so the
 * labels are spelled out here.
 */
class ThemeModeButtons(private val entries: EnumEntriesList, private val current: ThemeMode, private val onSelect: Function1<Any?, Any?>) :
	Function3<Any?, Any?, Any?, Any?> {
	override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
		val code = Composer.of(composer)
		val count = entries.size
		entries.forEachIndexed { index, entry ->
			val mode = entry as ThemeMode
			val shape = ElevationSpec(code.real.call { SegmentedButtonDefaults.itemShape(index, count) })
			val label = when (mode) {
				ThemeMode.SYSTEM -> "System"
				ThemeMode.LIGHT -> "Light"
				ThemeMode.DARK -> "Dark"
			}
			code.real.startReplaceGroup(mode.ordinal)
			MixedUtils.ContentCard(
				scope as ContentScope,
				mode == current,
				SelectLambda(12, onSelect, mode),
				shape,
				ModifierCompanion.instance,
				true,
				null,
				null,
				null,
				ComposableLambdas.rememberLambda(1_400_000 + mode.ordinal, TextContent(label), code),
				code,
				0,
			)
			code.real.endReplaceGroup()
		}
		return Unit
	}

	/** `{ Text(label) }`. */
	class TextContent(private val label: String) : Function2<Any?, Any?, Any?> {
		override fun invoke(composer: Any?, changed: Any?): Any? {
			Composer.of(composer).real.call { Text(label) }
			return Unit
		}
	}
}
