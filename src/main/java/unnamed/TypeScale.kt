package unnamed

import androidx.compose.material3.Typography

/** The theme's material3 Typography with the styles the code reads. */
class TypeScale(typography: Typography) {
	/** Hints under an option: bodySmall. */
	@JvmField
	val hintStyle = TextStyleValue(typography.bodySmall)

	/** Section labels: titleSmall. */
	@JvmField
	val labelStyle = TextStyleValue(typography.titleSmall)

	@JvmField
	val titleSmall = TextStyleRef(typography.titleSmall)

	@JvmField
	val titleMedium = TextStyleRef(typography.titleMedium)

	/** The history screen's empty title: headlineSmall. */
	@JvmField
	val headline = TextStyleRef(typography.headlineSmall)

	@JvmField
	val body = TextStyleRef(typography.bodyMedium)

	@JvmField
	val title = TextStyleRef(typography.titleMedium)

	@JvmField
	val caption = TextStyleRef(typography.bodySmall)
}
