/*
 * Collects an interaction stream, raising a shared integer state on each press or focus and
 * lowering it on each release, cancel or unfocus.
 */
package unnamed

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.CoroutineScope

/** Counts a segmented button's ongoing presses and focus (`interactionCountAsState`). */
class PressHandler(
	private val interactionSource: InteractionSource,
	private val interactionCount: IndicatorState,
	private val unused: Any?,
	private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		// Interactions of any other kind, such as hover or drag, match no branch and leave the
		// count unchanged.
		interactionSource.interactions.collect { interaction ->
			when (interaction) {
				is PressInteraction.Press, is FocusInteraction.Focus -> interactionCount.intValue++
				is PressInteraction.Release, is FocusInteraction.Unfocus, is PressInteraction.Cancel -> interactionCount.intValue--
			}
		}
	}
}
