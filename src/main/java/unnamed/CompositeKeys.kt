package unnamed

/** The compound key hash write of Layout (`apply(hash, composer, hash, setter)`). */
object CompositeKeys {
	@JvmStatic
	fun apply(hash: Int, composer: Composer, sameHash: Int, setter: NodeFunction) = applyKeyHash(composer.real, sameHash, setter)
}
