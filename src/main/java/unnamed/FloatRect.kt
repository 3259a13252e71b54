package unnamed

/** A float rectangle (compose geometry Rect) with its edges as fields. */
class FloatRect(@JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float)
