package unnamed

/**
 * Two (label, value, on change) sections of the app that only their restart lambda (DelayedComposable 0 and 1) names;
 * nothing in the tree draws them, so each is the plain labelled field.
 */
object ButtonSections {
	@JvmStatic
	fun show(label: Int, value: String, onChange: Function1<Any?, Any?>, composer: Composer, changed: Int) =
		MixedUtils.LabeledField(label, value, onChange, composer, changed)
}

/** The other section of DelayedComposable (variant 1): the plain labelled field too. */
object ListSections {
	@JvmStatic
	fun show(label: Int, value: String, onChange: Function1<Any?, Any?>, composer: Composer, changed: Int) =
		MixedUtils.LabeledField(label, value, onChange, composer, changed)
}
