package unnamed

/** The text styles the settings widgets read from the theme's typography. */
class Typography(
	@JvmField val captionStyle: TextStyleData,
	@JvmField val bodyStyle: TextStyleData,
	@JvmField val titleStyle: TextStyleData,
)
