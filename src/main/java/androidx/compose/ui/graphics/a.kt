package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier
import unnamed.UiModifier

/** `Modifier.graphicsLayer(block)` under the name the code calls it. */
@Suppress("ClassName")
object a {
	@Suppress("UNCHECKED_CAST")
	@JvmStatic
	fun a(modifier: Modifier, block: Function1<*, *>): UiModifier =
		UiModifier.of(UiModifier.library(modifier).graphicsLayer(block as GraphicsLayerScope.() -> Unit))
}
