/*
 * Turns a new value from one option control into a whole new ToolOptions. It copies [options] with
 * the field chosen by kind replaced, then hands the copy to onChange.
 */
package unnamed

/** The edit of one field of the tool options: [onChange] gets [options] with field [kind] set to the new value. */
class OptionUpdater(private val onChange: Function1<Any?, Any?>, private val options: ToolOptions, private val kind: Int) : Function1<Any?, Any?> {
	override fun invoke(value: Any?): Any? {
		onChange.invoke(
			when (kind) {
				0 -> options.copy(convertMode = value as ConvertMode)
				1 -> options.copy(fitLimit = value as Long)
				2 -> options.copy(password = value as String)
				3 -> options.copy(watermarkText = value as String)
				4 -> options.copy(watermarkOpacity = value as Float)
				5 -> options.copy(watermarkAngle = value as Float)
				6 -> options.copy(ocrLanguage = value as OcrLanguage)
				7 -> options.copy(pageNumberFormat = value as String)
				8 -> options.copy(pageNumberPosition = value as PageNumberPosition)
				9 -> options.copy(compression = value as CompressionLevel)
				10 -> options.copy(metaTitle = value as String)
				11 -> options.copy(author = value as String)
				else -> throw IllegalStateException("Unknown option $kind")
			},
		)
		return Unit
	}
}
