package unnamed;

import android.content.Context;
import android.net.Uri;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Importing a picked PDF as a document. */
public final class DocumentFileOps {
    private DocumentFileOps() {
    }

    /**
     * Copies the PDF at uri into the work folder, makes a document titled title of it through the repository, which
     * keeps its own copy, then drops the work copy. Returns the new document's id. The state between the steps is
     * kept in an ImportContinuation.
     */
    public static Object importDocument(AppContainer workflow, Context context, Uri uri, String title,
            ThumbnailManager repository, Continuation continuation) {
        ImportContinuation frame;
        if (continuation instanceof ImportContinuation && (((ImportContinuation) continuation).flags & Integer.MIN_VALUE) != 0) {
            frame = (ImportContinuation) continuation;
            frame.flags -= Integer.MIN_VALUE;
        } else {
            frame = new ImportContinuation(continuation);
        }
        Object id;
        switch (frame.flags) {
            case 0:
                frame.workflow = workflow;
                frame.context = context;
                frame.repository = repository;
                frame.state = title;
                frame.sourceFile = workflow.files.importUri(uri);
                frame.flags = 1;
                id = repository.decodeThumbnail(frame.sourceFile, title, frame);
                if (id == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return id;
                }
                break;
            case 1:
                kotlin.ResultKt.throwOnFailure(frame.result);
                id = frame.result;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        frame.targetFile = frame.repository.getPdfFile((String) id);
        frame.sourceFile.delete();
        return id;
    }
}
