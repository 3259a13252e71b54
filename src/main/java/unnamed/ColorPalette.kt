package unnamed

/** The theme's ColorScheme as the cover editor reads it: the colour of the preview's border. */
class ColorPalette(@JvmField val borderColor: Long)
