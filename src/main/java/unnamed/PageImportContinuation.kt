/*
 * Runs one of four suspending jobs, chosen by the allowedTypes code given at construction. Code 0
 * updates a holder and hands reader and collector objects to a helper. Codes 1 and 2 import a page
 * from a Uri or from a list of items on the importer manager's IO dispatcher. Code 3 exports,
 * saves and announces a document PDF for a view model. invoke copies the stored arguments into a
 * fresh instance bound to the caller's continuation and starts it; invokeSuspend is then
 * re-entered on each resume, and label records which suspension point it left from.
 */
package unnamed

import android.net.Uri
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import unnamed.coroutines.SuspendLambda
import kotlin.coroutines.CoroutineContext

/**
 * Suspend lambda shared by several call sites; [allowedTypes] selects which body runs.
 */
class PageImportContinuation : SuspendLambda, Function1<Any?, Any?> {
    /**
     * Resume point: 0 on first entry, then the value set just before each suspending call, so a
     * resumed call skips the steps already done; any value a branch does not expect raises an
     * error.
     */
    var label: Int = 0
    /**
     * Selects the body: 0, 1 and 2 pick their own branch, and every other value, including the 3
     * set by the view-model constructor, runs the export branch.
     */
    val allowedTypes: Int
    /**
     * In branches 0 to 2, arg1 to arg3 hold the call arguments; in the export branch arg3 holds
     * the view model, and arg1 and arg2 are reused to carry the title and event sink across
     * suspensions.
     */
    var arg1: Any?
    var arg2: Any?
    val arg3: Any?

    constructor(
        arg1: Any?,
        arg2: Any?,
        arg3: Any?,
        completion: Continuation<Any?>?,
        allowedTypes: Int,
    ) : super(1, completion) {
        this.allowedTypes = allowedTypes
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg3 = arg3
    }

    constructor(viewModel: DocumentDetailViewModel, completion: Continuation<Any?>?) : super(1, completion) {
        this.allowedTypes = 3
        this.arg3 = viewModel
        this.arg1 = null
        this.arg2 = null
    }

    /**
     * Does not run this instance: it casts the stored arguments to the types its branch expects,
     * builds a new instance with the given continuation and starts it with Unit, so a wrong
     * argument type fails here with a ClassCastException.
     */
    override fun invoke(value: Any?): Any? {
        val completion = value as Continuation<Any?>
        return when (this.allowedTypes) {
            0 -> PageImportContinuation(arg1 as ValueHolder, arg2, arg3 as Function4<Any?, Any?, Any?, Any?, Any?>, completion, 0)
                .invokeSuspend(Unit)
            1 -> PageImportContinuation(arg1 as PageImporter, arg2 as Uri, arg3 as String, completion, 1)
                .invokeSuspend(Unit)
            2 -> PageImportContinuation(arg1 as PageImporter, arg2 as List<*>, arg3 as String, completion, 2)
                .invokeSuspend(Unit)
            else -> PageImportContinuation(arg3 as DocumentDetailViewModel, completion).invokeSuspend(Unit)
        }
    }

    /**
     * Each branch first rethrows a failed result through ResultKt.throwOnFailure. It then either
     * returns COROUTINE_SUSPENDED to wait for a resume, or goes on directly when the awaited call
     * finished without suspending.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (this.allowedTypes) {
            0 -> {
                val holder = arg1 as ValueHolder
                when (this.label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        holder.update(arg2)
                        val reader = ValueReader(holder, 1)
                        val collector = ValueCollector(arg3 as Function4<Any?, Any?, Any?, Any?, Any?>, holder, null, 3)
                        this.label = 1
                        // label is set to 1 before the call, so a resume lands in the branch that
                        // only checks the result; both routes end by returning Unit.
                        if (androidx.compose.material3.internal.a.a(reader, collector, this) === suspended) {
                            return suspended
                        }
                    }

                    1 -> ResultKt.throwOnFailure(result)

                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            1 -> {
                val path: Any?
                when (this.label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val manager = (arg1 as PageImporter).manager
                        val uri = arg2 as Uri
                        val name = arg3 as String
                        this.label = 1
                        // The Uri import runs inside withContext on the manager's IO dispatcher;
                        // its value, taken as the imported path, arrives either directly here or
                        // as result on resume at label 1.
                        path = CoroutineBuilders.withContext(
                            manager.ioDispatcher as CoroutineContext,
                            UriImportTask(manager, uri, name, null),
                            this,
                        )
                        if (path === suspended) {
                            return suspended
                        }
                    }

                    1 -> {
                        ResultKt.throwOnFailure(result)
                        path = result
                    }

                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                // Both the direct and the resumed route reach here with the path, which is wrapped
                // as a successful import with the flag set to true.
                return ImportSucceeded(path as String, true)
            }

            2 -> {
                val path: Any?
                when (this.label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val manager = (arg1 as PageImporter).manager
                        val items = arg2 as List<*>
                        val name = arg3 as String
                        this.label = 1
                        // Same flow as the Uri branch, but BatchImportTask gets the whole item
                        // list; its result is likewise taken as the path string.
                        path = CoroutineBuilders.withContext(
                            manager.ioDispatcher as CoroutineContext,
                            BatchImportTask(items, manager, name, null, 9),
                            this,
                        )
                        if (path === suspended) {
                            return suspended
                        }
                    }

                    1 -> {
                        ResultKt.throwOnFailure(result)
                        path = result
                    }

                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return ImportSucceeded(path as String, true)
            }

            else -> {
                val viewModel = this.arg3 as DocumentDetailViewModel
                val state = this.label
                lateinit var title: String
                lateinit var sink: EventSink
                var exported: Any? = null
                var path: Any? = null
                // Labels 1 to 3 restore what the next step needs: at 2 the title from arg1 and the
                // exported file from result, at 3 the sink from arg2 and the saved path from
                // result; label 4 means the event was already sent.
                when (state) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        // A pending job is awaited before exporting; with no job, the code goes
                        // straight on to the export.
                        val job = viewModel.pendingJob
                        if (job != null) {
                            this.label = 1
                            if (job.join(this) === suspended) {
                                return suspended
                            }
                        }
                    }

                    1 -> ResultKt.throwOnFailure(result)

                    2 -> {
                        title = arg1 as String
                        ResultKt.throwOnFailure(result)
                        exported = result
                    }

                    3 -> {
                        sink = arg2 as EventChannel
                        ResultKt.throwOnFailure(result)
                        path = result
                    }

                    4 -> {
                        ResultKt.throwOnFailure(result)
                        return Unit
                    }

                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                // These state checks let a resume continue past finished steps: state 0 or 1 runs
                // export, save and send; state 2 runs save and send; state 3 only sends.
                if (state <= 1) {
                    val document = (viewModel.documentFlow.flow.value as DocumentDetailState).document
                    // A missing document or a null title falls back to a fixed default string,
                    // which is then passed to both the export and the save.
                    title = document?.title ?: "ScanMate"
                    val exporter = viewModel.exporter
                    val documentId = viewModel.documentId
                    // Locals are lost when the method returns COROUTINE_SUSPENDED, so the title is
                    // parked in arg1 for the save step after a resume at label 2.
                    this.arg1 = title
                    this.label = 2
                    // Exports the document to a File on the exporter's dispatcher, with BALANCED
                    // quality and A4 fit.
                    exported = CoroutineBuilders.withContext(
                        exporter.dispatcher,
                        PdfExportTask(
                            false,
                            exporter,
                            documentId,
                            title,
                            null,
                            Quality.BALANCED,
                            false,
                            FitMode.A4,
                            null,
                        ),
                        this,
                    )
                    if (exported === suspended) {
                        return suspended
                    }
                }
                if (state <= 2) {
                    val file = exported as File
                    sink = viewModel.events
                    val manager = viewModel.manager
                    // The title is not needed after this save call, so arg1 is cleared, and the
                    // sink is kept in arg2 for the send at label 3.
                    this.arg1 = null
                    this.arg2 = sink
                    this.label = 3
                    path = manager.saveFile(file, title, this)
                    if (path === suspended) {
                        return suspended
                    }
                }
                // The path returned by saveFile is sent to the view model's event sink as an
                // ExportedEvent; both argument slots are cleared first because nothing after the
                // send reads them.
                val event = ExportedEvent(path as String)
                this.arg1 = null
                this.arg2 = null
                this.label = 4
                if (sink.send(this, event) === suspended) {
                    return suspended
                }
                return Unit
            }
        }
    }
}
