package unnamed

/** kotlin.jvm.functions.Function2 as CoverAndSettingsContent names it. */
interface UiLambda2 : Function2<Any?, Any?, Any?> {
	companion object {
		/** The alignment of a spaced arrangement's block: the same start alignment as NodeFunction's. */
		@JvmField
		val CENTERED: UiLambda2 = NodeFunction.arrangementAlignment as UiLambda2
	}
}
