/*
 * Shows a material3 FilterChip for Chips.chip.
 */
package unnamed

import androidx.compose.material3.FilterChip
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The body of Chips.chip. */
@Composable
fun filterChip(selected: Boolean, onClick: Function0<Any?>, label: @Composable () -> Unit, modifier: Modifier?) {
	// A null modifier becomes the empty Modifier, and the click wrapper drops whatever onClick
	// returns.
	FilterChip(selected = selected, onClick = { onClick.invoke() }, label = label, modifier = modifier ?: Modifier)
}
