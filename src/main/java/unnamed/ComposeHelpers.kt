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

	/** `Updater.set` as PdfUiUtils calls it. */
	@JvmStatic
	fun set(composer: Composer, setter: NodeSetter, value: Any?) = NodeUpdater.set(composer, setter, value)

	/** `TextRange(start, end)` packed: [start] in the upper 32 bits, [end] in the lower. */
	@JvmStatic
	fun packRange(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)
}
