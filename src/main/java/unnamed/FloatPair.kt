package unnamed

/** kotlin.Pair as MixedUtils names it. */
class FloatPair(@JvmField val first: Any?, @JvmField val second: Any?)
