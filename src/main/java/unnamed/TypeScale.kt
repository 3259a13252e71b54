package unnamed

/** The typography styles CoverAndSettingsContent reads: titleSmall and titleMedium. */
class TypeScale(@JvmField val titleSmall: TextStyleRef, @JvmField val titleMedium: TextStyleRef)
