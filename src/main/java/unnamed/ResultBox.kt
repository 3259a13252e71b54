package unnamed

/** BouncyCastle's GenericKey: an unwrapped key, as its encoded bytes or as the Key. */
class ResultBox(@Suppress("UNUSED_PARAMETER") tag: Int, @Suppress("UNUSED_PARAMETER") flag: Boolean) {
	@JvmField
	var value: Any? = null
}
