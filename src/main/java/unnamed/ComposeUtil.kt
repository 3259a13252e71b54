package unnamed

import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.Modifier

/** `rememberComposableLambda` and material3 `HorizontalDivider` as CoverAndSettingsContent calls them. */
object ComposeUtil {
	@JvmStatic
	fun composableLambda(key: Int, block: Any, composer: Composer): ComposableLambda = ComposableLambdas.rememberLambda(key, block, composer)

	/** `HorizontalDivider()`: the thickness and colour the code passes are placeholders of the outlined call. */
	@JvmStatic
	fun divider(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int) {
		composer.real.call { HorizontalDivider(UiModifier.library(modifier)) }
	}
}
