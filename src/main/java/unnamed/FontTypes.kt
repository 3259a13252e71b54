package unnamed

import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.FontWeight
import com.scanmate.app.R

// The compose-ui-text and material3 font and type classes under the names FontCatalog uses, each handing on to the
// library.

/** FontWeight with its [weight] as a field; l, m, n and o are Normal, Medium, SemiBold and Bold (R8 names, a guess). */
class FontWeightValue(@JvmField val weight: Int) {
	val fontWeight get() = FontWeight(weight)

	companion object {
		@JvmField
		val l = FontWeightValue(400)

		@JvmField
		val m = FontWeightValue(500)

		@JvmField
		val n = FontWeightValue(600)

		@JvmField
		val o = FontWeightValue(700)
	}
}

/** `FontVariation.weight(weight)`, the 'wght' axis setting. */
class WeightVariation(weight: Int) {
	@JvmField
	val setting = FontVariation.weight(weight)
}

/** `FontVariation.Settings(settings)`. */
class VariationSettings(settings: Array<WeightVariation>) {
	@JvmField
	val settings = FontVariation.Settings(*settings.map { it.setting }.toTypedArray())
}

/** `Font(R.font.app_font, weight, FontStyle.Normal, variationSettings)`: the app's font file at one weight. */
@OptIn(ExperimentalTextApi::class)
class AppFont(weight: FontWeightValue, settings: VariationSettings) {
	@JvmField
	val font = Font(R.font.app_font, weight.fontWeight, FontStyle.Normal, variationSettings = settings.settings)
}

/** `FontFamily(fonts)`. */
class FontFamilyValue(fonts: List<AppFont>) {
	@JvmField
	val family = FontFamily(fonts.map { it.font })
}

