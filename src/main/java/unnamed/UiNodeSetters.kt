package unnamed

/** `ComposeUiNode.Companion` as CoverAndSettingsContent names it: the same constructor and setters. */
object UiNodeSetters {
	@JvmField
	val constructor: NodeFactory = ComposeNode.constructor

	@JvmField
	val setMeasurePolicy: UiLambda2 = ComposeNode.setMeasurePolicy as UiLambda2

	@JvmField
	val setLocalMap: UiLambda2 = ComposeNode.setLocalMap as UiLambda2

	@JvmField
	val setCompositeKeyHash: UiLambda2 = ComposeNode.setCompositeKeyHash as UiLambda2

	@JvmField
	val setModifier: UiLambda2 = ComposeNode.setModifier as UiLambda2
}
