/*
 * Forwards to material3's Slider, taking a nullable modifier and an untyped callback.
 */
package unnamed

import androidx.compose.material3.Slider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The body of Sliders.slider. */
@Composable
fun valueSlider(value: Float, onValueChange: Function1<Any?, Any?>, modifier: Modifier?, range: ValueRange) {
	// A null modifier becomes the empty Modifier; each new Float value reaches the callback
	// unchanged.
	Slider(value = value, onValueChange = { onValueChange.invoke(it) }, modifier = modifier ?: Modifier, valueRange = range)
}
