package unnamed

import com.scanmate.app.core.database.CourseEntity
import kotlinx.coroutines.flow.first
import java.util.UUID
import kotlin.coroutines.Continuation

/** What the cover job reads and writes: the settings (profile, cover draft), the documents and the courses. */
class ScanRepository(
	@JvmField val settings: SettingsRepository,
	@JvmField val documentStore: DocumentStore,
	@JvmField val courseDao: CourseDao,
) : CoverActionHost

/**
 * What follows a rendered cover: its details become the saved draft, and a typed course code that no stored course
 * has becomes a new course with the cover's title, teacher and designation.
 */
class CoverRenderStep(private val repository: ScanRepository, private val completion: Continuation<*>?, private val kind: Int) :
	suspend (CoverInfo) -> Unit {
	override suspend fun invoke(details: CoverInfo) {
		repository.settings.saveCoverDraft(details.toJson())
		val code = details.courseCode.trim()
		if (code.isNotEmpty() && repository.courseDao.courses().first().none { it.code.equals(code, ignoreCase = true) }) {
			repository.courseDao.insert(
				CourseEntity(
					UUID.randomUUID().toString(), code, details.courseTitle.trim(), details.teacherName.ifBlank { null },
					details.teacherDesignation.ifBlank { null },
				),
			)
		}
	}
}

/** The cover's details as CoverPageJob names them. */
typealias CoverDetails = CoverInfo
