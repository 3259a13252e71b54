package com.scanmate.app.core.database

/** The image filter of a page, stored by name in `pages.filter`. */
enum class PageFilter {
	AUTO, ORIGINAL, GRAYSCALE, BLACK_WHITE;

	companion object {
		/** The entries as Java callers read them (`PageFilter.entries`). */
		@JvmField
		val entries = unnamed.EnumEntriesList(values().toList())
	}
}
