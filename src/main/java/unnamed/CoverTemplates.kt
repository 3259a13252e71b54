package unnamed

/** The universities of the cover editor's chips (the code names only the default one). */
object CoverTemplates {
	@JvmField
	val ALL: List<CoverTemplate> = listOf(CoverTemplate("diu", "DIU", "Daffodil International University"))
}
