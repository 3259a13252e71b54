/*
 * Packs four unrelated suspend tasks into one callable object, and the constructor used decides
 * which task runs. The first task merges a saved cover draft, the user profile and the document's
 * course into the details state, then loads a preview image. The second renders the cover and
 * publishes the result while raising and lowering a progress flag. The third claims the slot in a
 * shared guard, cancels the mutation it displaces, and runs its block under the guard's lock. The
 * last collects screen events until the source ends. Each task reads only the lateinit fields that
 * its own constructor set.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.MutatePriority
import androidx.compose.material3.SnackbarHostState
import com.scanmate.app.core.database.CourseEntity
import kotlinx.coroutines.Job
import org.json.JSONObject
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CancellationException

/**
 * Suspend block with four variants: filling in the cover page details, rendering the cover,
 * running a prioritized mutation and collecting screen events.
 */
class CoverPageJob : suspend (TaskScope) -> Any? {
    /**
     * Fixed by the constructor: 0 for details, 1 for rendering, 2 for mutation and 3 for event
     * collection.
     */
    private val kind: Int

    private lateinit var repository: ScanRepository
    private lateinit var documentId: String
    private lateinit var imageFile: File
    private lateinit var detailsState: MutableValue
    private lateinit var imageState: MutableValue

    private lateinit var context: Context
    private lateinit var details: CoverDetails
    private lateinit var outputFile: File
    private lateinit var progressState: MutableValue
    private lateinit var includeImageState: MutableValue
    private lateinit var resultState: MutableValue

    /**
     * Fields for the mutation task; receiver is passed to block as its only argument.
     */
    private lateinit var priority: MutatePriority
    private lateinit var guard: MutationGuard
    private lateinit var block: suspend (Any?) -> Any?
    private var receiver: Any? = null

    /**
     * Fields for the event task, all handed unchanged to the EventCollector.
     */
    private lateinit var eventSource: EventSource
    private lateinit var fileStore: FileStore
    private lateinit var uiController: SnackbarHostState
    private lateinit var navigator: NavController
    private lateinit var onEvent: Function1<*, *>
    private lateinit var firstState: MutableValue
    private lateinit var secondState: MutableValue
    private lateinit var thirdState: MutableValue

    constructor(
        eventSource: EventSource,
        fileStore: FileStore,
        context: Context,
        uiController: SnackbarHostState,
        navigator: NavController,
        onEvent: Function1<*, *>,
        firstState: MutableValue,
        secondState: MutableValue,
        thirdState: MutableValue
    ) {
        kind = 3
        this.eventSource = eventSource
        this.fileStore = fileStore
        this.context = context
        this.uiController = uiController
        this.navigator = navigator
        this.onEvent = onEvent
        this.firstState = firstState
        this.secondState = secondState
        this.thirdState = thirdState
    }

    constructor(priority: MutatePriority, guard: MutationGuard, block: suspend (Any?) -> Any?, receiver: Any?) {
        kind = 2
        this.priority = priority
        this.guard = guard
        this.block = block
        this.receiver = receiver
    }

    constructor(
        repository: ScanRepository,
        documentId: String,
        imageFile: File,
        detailsState: MutableValue,
        imageState: MutableValue
    ) {
        kind = 0
        this.repository = repository
        this.documentId = documentId
        this.imageFile = imageFile
        this.detailsState = detailsState
        this.imageState = imageState
    }

    constructor(
        context: Context,
        details: CoverDetails,
        imageFile: File,
        outputFile: File,
        progressState: MutableValue,
        includeImageState: MutableValue,
        repository: ScanRepository,
        resultState: MutableValue
    ) {
        kind = 1
        this.context = context
        this.details = details
        this.imageFile = imageFile
        this.outputFile = outputFile
        this.progressState = progressState
        this.includeImageState = includeImageState
        this.repository = repository
        this.resultState = resultState
    }

    /**
     * Dispatches on kind, and any value other than 0, 1 or 2 falls to event collection. A branch
     * whose lateinit fields were never set would throw on first access.
     */
    override suspend fun invoke(scope: TaskScope): Any? = when (kind) {
        0 -> fillDetails()
        1 -> renderCover()
        2 -> mutate(scope)
        else -> collectEvents()
    }

    private suspend fun fillDetails(): Any? {
        val settings = repository.settings
        val profile = SharedFunctions.first(settings.profileFlow) as UserProfile
        val draft = SharedFunctions.first(settings.coverDraft) as String?
        // Details saved from an earlier edit; unreadable drafts are ignored.
        val saved: CoverDetails? = if (draft == null) {
            null
        } else {
            // Any parse failure, such as malformed JSON, discards the whole draft, so the blank
            // defaults below are used.
            runCatching {
                val json = JSONObject(draft)
                // Keys missing from the draft read as empty strings, except universityId, which
                // falls back to a fixed id.
                val universityId = json.optString("universityId", "diu")
                val universityName = json.optString("universityName")
                // A missing or unknown kind name makes valueOf throw, so ASSIGNMENT is used and
                // the rest of the draft is kept.
                val coverKind = runCatching { CoverKind.valueOf(json.optString("kind")) }
                    .getOrDefault(CoverKind.ASSIGNMENT)
                val department = json.optString("department")
                val courseCode = json.optString("courseCode")
                val courseTitle = json.optString("courseTitle")
                val topic = json.optString("topic")
                val number = json.optString("number")
                val teacherName = json.optString("teacherName")
                val teacherDesignation = json.optString("teacherDesignation")
                val teacherDepartment = json.optString("teacherDepartment")
                val studentName = json.optString("studentName")
                val studentId = json.optString("studentId")
                val batch = json.optString("batch")
                val section = json.optString("section")
                // Both style flags are on when they are absent from the draft.
                val serif = json.optBoolean("serif", true)
                val border = json.optBoolean("border", true)
                CoverDetails(
                    universityId, universityName, coverKind, department, courseCode, courseTitle, topic, number,
                    teacherName, teacherDesignation, teacherDepartment, studentName, studentId, batch, section,
                    serif, border, 0
                )
            }.getOrNull()
        }
        // Used when there is no draft or it failed to parse: every text field is null and both
        // style flags are on.
        val coverDetails = saved ?: CoverDetails(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, true, true, 0x3FFFF)

        val store = repository.documentStore
        // Runs the kind-0 PdfExporter on the store's I/O context, which fetches the document from
        // its DAO; a missing document gives null and skips the course lookup.
        val info = CoroutineHelpers.withContext(store.ioContext, PdfExporter(store, documentId, 0)) as DocumentInfo?
        val courseId = info?.courseId
        val course = if (courseId != null) {
            DatabaseCalls.runQuery(DatabaseTask(courseId, 0), repository.courseDao.database, true, false) as CourseEntity?
        } else {
            null
        }

        // Compares the trimmed profile university with each template's short or full name,
        // ignoring case, and the first match wins.
        val university = CoverTemplates.ALL.firstOrNull {
            it.shortName.equals(profile.university.trim(), ignoreCase = true) ||
                it.name.equals(profile.university.trim(), ignoreCase = true)
        }
        val universityId = if (university != null) university.id else coverDetails.universityId
        // Order of choice for the name: the matched template's name if not blank, then the profile
        // university if not blank, then the draft's name.
        var universityName: String? = university?.name?.takeUnless { it.isBlank() }
        if (universityName == null) {
            universityName = profile.university
            if (universityName.isBlank()) {
                universityName = coverDetails.universityName
            }
        }
        // Profile fields replace draft values only when non-blank; for example, a blank profile
        // department keeps the draft's department.
        val department = if (profile.department.isBlank()) coverDetails.department else profile.department
        val studentName = if (profile.name.isBlank()) coverDetails.studentName else profile.name
        val studentId = if (profile.studentId.isBlank()) coverDetails.studentId else profile.studentId
        // Course columns win whenever a course row was found and the column is non-null; otherwise
        // the draft value stays.
        val courseCode = course?.code ?: coverDetails.courseCode
        val courseTitle = course?.title ?: coverDetails.courseTitle
        val teacherName = course?.teacher ?: coverDetails.teacherName
        val teacherDesignation = course?.teacherDesignation ?: coverDetails.teacherDesignation
        // The date always comes from today, not from the draft, with the day unpadded and the
        // month spelled out in English.
        val date = SimpleDateFormat("d MMMM yyyy", Locale.ENGLISH).format(Date())
        detailsState.value = CoverFieldUpdater.copy(coverDetails,
            universityId = universityId,
            universityName = universityName,
            department = department,
            courseCode = courseCode,
            courseTitle = courseTitle,
            teacherName = teacherName,
            teacherDesignation = teacherDesignation,
            studentName = studentName,
            studentId = studentId,
            date = date
        )

        // With no image file, the preview state keeps whatever it held before.
        if (!imageFile.exists()) {
            return Unit
        }
        // Renders the file's first page as the preview; any failure stores null instead of
        // throwing.
        imageState.value = runCatching {
            BitmapImage(PdfTools.renderPage(imageFile, 0, 600) as Bitmap)
        }.getOrNull()
        return Unit
    }

    private suspend fun renderCover(): Any? {
        // The progress flag is raised before rendering and lowered after the result is stored.
        progressState.value = true
        // The image file is passed only while the include-image toggle is on; otherwise the
        // renderer gets null.
        val image = if (!(includeImageState.value as Boolean)) null else imageFile
        resultState.value = SharedFunctions.renderCover(
            context, details, image, outputFile, CoverRenderStep(repository, null, 0)
        ) as BitmapImage
        progressState.value = false
        return Unit
    }

    private suspend fun mutate(scope: TaskScope): Any? {
        // The caller's Job is recorded so that a later mutation of equal or higher priority can
        // cancel this one.
        val job = scope.context.get(ContextKeys.JOB)!! as Job
        val mutation = ActiveMutation(priority, job)
        val current = guard.currentMutation
        claim@ while (true) {
            val previous = current.get()
            // MutatePriority compares by declaration order, so a lower priority than the running
            // mutation fails at once, while an equal or higher one takes over; for example,
            // UserInput arriving while PreventUserInput runs is refused.
            if (previous != null && mutation.priority.compareTo(previous.priority) < 0) {
                throw CancellationException("Current mutation had a higher priority")
            }
            // Retries the swap while the slot still holds the same previous value; if another
            // caller changed it, the outer loop re-reads the slot and re-checks priority.
            do {
                if (current.compareAndSet(previous, mutation)) {
                    if (previous != null) {
                        // The displaced job is cancelled only after the swap succeeds, so a failed
                        // attempt never cancels anything.
                        previous.job.cancel(InterruptedMutationException("Mutation interrupted", 2))
                    }
                    break@claim
                }
            } while (current.get() === previous)
        }
        // The lock serializes the blocks: a newcomer that cancelled the old job still waits here
        // until the old block finishes and unlocks.
        val lock = guard.lock
        lock.lock()
        try {
            val result = try {
                block(receiver)
            } finally {
                // Clear the slot unless another mutation has already taken it.
                while (!current.compareAndSet(mutation, null) && current.get() === mutation) {
                }
            }
            return result
        } finally {
            // Unlocking comes after the slot is cleared, so the slot is freed before a waiting
            // mutation can acquire the lock.
            lock.unlock(null)
        }
    }

    private suspend fun collectEvents(): Any? {
        val collector = EventCollector(
            fileStore, context, uiController, navigator, onEvent, firstState, secondState, thirdState
        )
        // Suspends until the event flow completes, and the collector handles each event with the
        // stored controllers and states.
        eventSource.events.collect(collector)
        return Unit
    }
}
