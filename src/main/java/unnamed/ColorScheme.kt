package unnamed

/**
 * The theme's material3 ColorScheme as MixedUtils reads it: colours as packed Color values, and the segmented
 * button colours cached on it once built (the library caches them on its ColorScheme the same way).
 */
class ColorScheme(@JvmField val scheme: androidx.compose.material3.ColorScheme) {
	@JvmField
	val outline: Long = scheme.outline.value.toLong()

	@JvmField
	val primary: Long = scheme.primary.value.toLong()

	@JvmField
	val onSurfaceVariant: Long = scheme.onSurfaceVariant.value.toLong()

	@JvmField
	val trackSurface: Long = scheme.surface.value.toLong()

	@JvmField
	var switchColors: ButtonColorSet? = null
}
