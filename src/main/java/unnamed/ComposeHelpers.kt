package unnamed

import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape

/** Modifier helpers as CoverAndSettingsContent names them. */
object ComposeHelpers {
	/** The shape of the cover preview: the plain rectangle. */
	@JvmField
	val defaultShape = ShapeRef(RectangleShape)

	@JvmStatic
	fun materialize(composer: Composer, modifier: Modifier): UiModifier = ModifierMaterializer.materialize(composer, modifier)

	/** `consumeWindowInsets(paddingValues)`; [inspector] is its inspector-info lambda, which holds the padding. */
	@JvmStatic
	fun decorate(modifier: Modifier, inspector: PaddingLambda): UiModifier =
		UiModifier.of(UiModifier.library(modifier).consumeWindowInsets(inspector.padding))
}
