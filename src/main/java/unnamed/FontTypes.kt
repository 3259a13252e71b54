package unnamed

import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import com.scanmate.app.R

// The compose-ui-text and material3 font and type classes under the names FontCatalog uses, each handing on to the
// library.

/** FontWeight with its [weight] as a field; l, m, n and o are Normal, Medium, SemiBold and Bold (R8 names, a guess). */
class bz0(@JvmField val weight: Int) {
	val fontWeight get() = FontWeight(weight)

	companion object {
		@JvmField
		val l = bz0(400)

		@JvmField
		val m = bz0(500)

		@JvmField
		val n = bz0(600)

		@JvmField
		val o = bz0(700)
	}
}

/** `FontVariation.weight(weight)`, the 'wght' axis setting. */
class zy0(weight: Int) {
	@JvmField
	val setting = FontVariation.weight(weight)
}

/** `FontVariation.Settings(settings)`. */
class az0(settings: Array<zy0>) {
	@JvmField
	val settings = FontVariation.Settings(*settings.map { it.setting }.toTypedArray())
}

/** `Font(R.font.app_font, weight, FontStyle.Normal, variationSettings)`: the app's font file at one weight. */
@OptIn(ExperimentalTextApi::class)
class oj2(weight: bz0, settings: az0) {
	@JvmField
	val font = Font(R.font.app_font, weight.fontWeight, FontStyle.Normal, variationSettings = settings.settings)
}

/** `FontFamily(fonts)`. */
class zx0(fonts: List<oj2>) {
	@JvmField
	val family = FontFamily(fonts.map { it.font })
}

/**
 * `TextStyle(color, fontSize, fontWeight, fontFamily, letterSpacing, ..., lineHeight)` in its default-argument form:
 * mask bits 0, 1, 2, 5, 7 and 17 default those values.
 */
class b93(color: Long, fontSize: Long, weight: bz0?, family: zx0?, letterSpacing: Long, textAlign: Int, lineHeight: Long, mask: Int) {
	@JvmField
	val style = TextStyle(
		color = if (mask and 1 != 0) Color.Unspecified else Color(color.toULong()),
		fontSize = if (mask and 2 != 0) TextUnit.Unspecified else textUnitOf(fontSize),
		fontWeight = if (mask and 4 != 0) null else weight?.fontWeight,
		fontFamily = if (mask and 32 != 0) null else family?.family,
		letterSpacing = if (mask and 128 != 0) TextUnit.Unspecified else textUnitOf(letterSpacing),
		lineHeight = if (mask and 131072 != 0) TextUnit.Unspecified else textUnitOf(lineHeight),
	)
}

/** material3 `Typography` from headlineSmall to labelSmall; mask 31 keeps the display and larger headline styles at their defaults. */
class td3(
	headlineSmall: b93, titleLarge: b93, titleMedium: b93, titleSmall: b93, bodyLarge: b93, bodyMedium: b93, bodySmall: b93, labelLarge: b93,
	labelMedium: b93, labelSmall: b93, mask: Int,
) {
	@JvmField
	val typography = Typography(
		headlineSmall = headlineSmall.style, titleLarge = titleLarge.style, titleMedium = titleMedium.style, titleSmall = titleSmall.style,
		bodyLarge = bodyLarge.style, bodyMedium = bodyMedium.style, bodySmall = bodySmall.style, labelLarge = labelLarge.style,
		labelMedium = labelMedium.style, labelSmall = labelSmall.style,
	)
}
