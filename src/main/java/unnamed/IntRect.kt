package unnamed

/** An integer rectangle (compose IntRect) with its edges as fields. */
class IntRect(@JvmField val left: Int, @JvmField val top: Int, @JvmField val right: Int, @JvmField val bottom: Int)
