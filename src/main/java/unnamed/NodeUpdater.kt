package unnamed

/** `Updater.set` as CoverAndSettingsContent calls it: `set(composer, setter, value)`. */
object NodeUpdater {
	@JvmStatic
	fun set(composer: Composer, setter: UiLambda2, value: Any?) = updateNode(composer.real, setter, value)
}
