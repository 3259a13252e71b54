/*
 * Lays content out in a FlowRow that wraps items onto further lines, with spacing dp between
 * neighbours in a line.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The body of FlowLayouts.flowRow. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun spacedFlowRow(modifier: Modifier, spacing: Float, content: @Composable FlowRowScope.() -> Unit) {
	// spacing is a bare float read as dp: 8f spaces items 8.dp apart.
	FlowRow(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(spacing.dp), content = content)
}
