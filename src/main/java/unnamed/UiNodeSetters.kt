/*
 * Exposes ComposeNode's node constructor and four property setters as fields. The setters are
 * typed as plain two-argument functions taking Any?.
 */
package unnamed

/** `ComposeUiNode.Companion` as CoverAndSettingsContent names it: the same constructor and setters. */
object UiNodeSetters {
	@JvmField
	val constructor: NodeFactory = ComposeNode.constructor

	/**
	 * The cast only changes the static type. Arguments are checked only when the setter itself
	 * runs.
	 */
	@JvmField
	val setMeasurePolicy: Function2<Any?, Any?, Any?> = ComposeNode.setMeasurePolicy as Function2<Any?, Any?, Any?>

	@JvmField
	val setLocalMap: Function2<Any?, Any?, Any?> = ComposeNode.setLocalMap as Function2<Any?, Any?, Any?>

	@JvmField
	val setCompositeKeyHash: Function2<Any?, Any?, Any?> = ComposeNode.setCompositeKeyHash as Function2<Any?, Any?, Any?>

	@JvmField
	val setModifier: Function2<Any?, Any?, Any?> = ComposeNode.setModifier as Function2<Any?, Any?, Any?>
}
