package unnamed

import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key

/** Animation specs in their compiled default-argument form, the colours of each accent, and closing a cursor. */
object CloseUtils {
	/** `infiniteRepeatable(animation, repeatMode, initialStartOffset)`; repeat mode 1 is Restart, 2 Reverse; mask bit 2 defaults the offset. */
	@JvmStatic
	fun infiniteRepeatable(animation: DurationBasedAnimationSpec<Float>, repeatMode: Int, mask: Int): InfiniteRepeatableSpec<Float> =
		infiniteRepeatable(animation, if (mask and 2 != 0 || repeatMode != 2) RepeatMode.Restart else RepeatMode.Reverse, StartOffset(0))

	/** `tween(durationMillis, delayMillis, easing)`; mask bit 1 defaults the delay (0), bit 2 the easing. */
	@JvmStatic
	fun tween(durationMillis: Int, delayMillis: Int, easing: Easing, mask: Int): TweenSpec<Float> =
		tween(durationMillis, if (mask and 2 != 0) 0 else delayMillis, if (mask and 4 != 0) androidx.compose.animation.core.FastOutSlowInEasing else easing)

	/**
	 * The swatch of [accent] (also the theme's primary colour with it) and a check mark colour that reads on it:
	 * white on the dark swatches, near-black on amber.
	 */
	@JvmStatic
	fun accentPalette(accent: AccentColor): AccentPalette = when (accent) {
		AccentColor.FOREST -> AccentPalette(Color(0xFF2E7D32), Color.White)
		AccentColor.TEAL -> AccentPalette(Color(0xFF00796B), Color.White)
		AccentColor.INDIGO -> AccentPalette(Color(0xFF3F51B5), Color.White)
		AccentColor.ROSE -> AccentPalette(Color(0xFFC2185B), Color.White)
		AccentColor.AMBER -> AccentPalette(Color(0xFFFFB300), Color(0xFF1F1B16))
		AccentColor.SLATE -> AccentPalette(Color(0xFF546E7A), Color.White)
	}

	/** Closes [cursor], adding a failure of the close to [cause] when there is one. */
	@JvmStatic
	fun close(cursor: Cursor, cause: Throwable?) {
		if (cause == null) {
			cursor.close()
		} else {
			try {
				cursor.close()
			} catch (closeFailure: Throwable) {
				cause.addSuppressed(closeFailure)
			}
		}
	}

	@JvmStatic
	fun spacer(modifier: Modifier, composer: unnamed.Composer, changed: Int) {
		composer.real.call { Spacer(UiModifier.library(modifier)) }
	}

	/** The Key of an Android key code, as its packed value. */
	@JvmStatic
	fun keyFromCode(keyCode: Int): Long = Key(keyCode).keyCode

	/** Two ints packed as an IntOffset is: [x] in the upper half. */
	@JvmStatic
	fun packInts(x: Int, y: Int): Long = (x.toLong() shl 32) or (y.toLong() and 0xffffffffL)
}
