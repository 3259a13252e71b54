package unnamed

/** The compound key hash write of Layout as CoverAndSettingsContent names it. */
object NodeKeys {
	@JvmStatic
	fun setKeyHash(hash: Int, composer: Composer, sameHash: Int, setter: Function2<Any?, Any?, Any?>) = applyKeyHash(composer.real, sameHash, setter)
}
