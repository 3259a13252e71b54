/*
 * Holds the saved fields of a suspended importDocument call; s records the result, marks flags and
 * re-enters DocumentFileOps.importDocument with this object as its only non-null argument.
 */
package unnamed;

import android.content.Context;

import java.io.File;

import kotlin.coroutines.Continuation;

public final class ImportContinuation extends StateContinuation {
    public AppContainer workflow;
    public Context context;
    public File targetFile;
    public File sourceFile;
    public ThumbnailManager repository;

    public Object state;
    public Object result;
    public int flags;

    public ImportContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object s(Object result) {
        this.result = result;
        // Flag the label so the suspended call resumes instead of starting over
        flags |= Integer.MIN_VALUE;

        // Whatever importDocument returns is passed straight back as the result of s.
        return DocumentFileOps.importDocument(
                null,
                null,
                null,
                null,
                null,
                this
        );
    }
}
