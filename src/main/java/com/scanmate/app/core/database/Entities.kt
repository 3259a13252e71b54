package com.scanmate.app.core.database

// One class per table of the schema (DatabaseSchemaDelegate, version 5), with the table's column names.

/** A row of `documents`. */
data class DocumentEntity(
	@JvmField val id: String,
	@JvmField val title: String,
	@JvmField val createdAt: Long,
	@JvmField val updatedAt: Long,
	@JvmField val pageCount: Int,
	@JvmField val sizeBytes: Long,
	@JvmField val folderId: String? = null,
	@JvmField val courseId: String? = null,
	@JvmField val type: String = "OTHER",
	@JvmField val kind: String = "SCAN",
	@JvmField val sourcePdfPath: String? = null,
	@JvmField val thumbPath: String? = null,
	@JvmField val examTag: String? = null,
)

/** A row of `pages`; deleting its document deletes it too. */
data class PageEntity(
	@JvmField val id: String,
	@JvmField val documentId: String,
	@JvmField val position: Int,
	@JvmField val originalPath: String,
	@JvmField val processedPath: String,
	@JvmField val filter: PageFilter = PageFilter.AUTO,
	@JvmField val rotation: Int = 0,
	@JvmField val cropQuad: String? = null,
	@JvmField val ocrText: String? = null,
	@JvmField val ocrLines: String? = null,
)

/** A row of `courses`. */
data class CourseEntity(
	@JvmField val id: String,
	@JvmField val code: String,
	@JvmField val title: String,
	@JvmField val teacher: String? = null,
	@JvmField val teacherDesignation: String? = null,
	@JvmField val semester: String? = null,
)

/** A row of `history`: one converted file. */
data class HistoryEntity(
	@JvmField val id: String,
	@JvmField val tool: String,
	@JvmField val fileName: String,
	@JvmField val path: String,
	@JvmField val sizeBytes: Long,
	@JvmField val createdAt: Long,
)

/** A document with its cover: the processed image of its first page, else its thumbnail. */
data class DocumentWithCover(
	@JvmField val document: DocumentEntity,
	@JvmField val coverPath: String?,
)
