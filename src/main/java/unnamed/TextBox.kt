package unnamed

/** The box an image is drawn in on a page, in PDF units: its corner and size. */
class TextBox(@JvmField val x: Float, @JvmField val y: Float, @JvmField val width: Float, @JvmField val height: Float)
