package unnamed

/** The compound key hash write of Layout as CoverAndSettingsContent names it. */
object NodeKeys {
	@JvmStatic
	fun setKeyHash(hash: Int, composer: Composer, sameHash: Int, setter: UiLambda2) = applyKeyHash(composer.real, sameHash, setter)
}
