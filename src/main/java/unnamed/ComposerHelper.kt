package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Modifier

/** `Updater.set`, `mutableIntStateOf` and material3 `Scaffold` as MixedUtils calls them. */
object ComposerHelper {
	@JvmStatic
	fun set(composer: Composer, setter: NodeFunction, value: Any?) = updateNode(composer.real, setter, value)

	@JvmStatic
	fun mutableIntStateOf(value: Int): IndicatorState = IndicatorState(androidx.compose.runtime.mutableIntStateOf(value))

	/**
	 * `Scaffold(modifier, topBar, bottomBar, snackbarHost, floatingActionButton, floatingActionButtonPosition,
	 * containerColor, contentColor, contentWindowInsets, content)`; a set bit of [mask] takes Scaffold's default for
	 * that parameter. The settings screen gives the top bar, the snackbar host and the content.
	 */
	@Suppress("UNCHECKED_CAST")
	@JvmStatic
	fun scaffold(
		modifier: Modifier?, topBar: Function2<*, *, *>?, bottomBar: Function2<*, *, *>?, snackbarHost: Function2<*, *, *>?,
		floatingActionButton: Function2<*, *, *>?, fabPosition: Int, containerColor: Long, contentColor: Long, insets: Any?,
		content: Function3<*, *, *, *>, composer: Composer, changed: Int, mask: Int,
	) {
		fun given(bit: Int) = mask and (1 shl bit) == 0
		val empty: @Composable () -> Unit = {}
		composer.real.call {
			Scaffold(
				modifier = if (given(0)) UiModifier.library(modifier) else Modifier,
				topBar = if (given(1) && topBar != null) topBar.lambda() else empty,
				bottomBar = if (given(2) && bottomBar != null) bottomBar.lambda() else empty,
				snackbarHost = if (given(3) && snackbarHost != null) snackbarHost.lambda() else empty,
				floatingActionButton = if (given(4) && floatingActionButton != null) floatingActionButton.lambda() else empty,
				content = content.lambda<@Composable (PaddingValues) -> Unit>(),
			)
		}
	}
}
