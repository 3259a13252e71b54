/*
 * A suspendable two-argument task for one document id that runs in one of two branches. Branch 0
 * loads the saved edit list from an edits.json file in the document's folder, and any other branch
 * counts the pages of the document's PDF. invoke makes a fresh copy bound to the given
 * continuation through p, then runs that copy's body s with Unit. Any Throwable inside s is
 * rethrown as is.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class EditsLoader extends SuspendLambdaBase implements Function2<Object, Object, Object> {
    /**
     * 0 selects loading edits; every other value counts PDF pages, and p stores it as 1 in copies.
     */
    public final int branch;
    public final ThumbnailManager database;
    public final String documentId;

    /**
     * super(2, ...) declares the two-argument arity that matches Function2.
     */
    public EditsLoader(ThumbnailManager database, String documentId, Continuation continuation, int branch) {
        super(2, continuation);
        this.branch = branch;
        this.database = database;
        this.documentId = documentId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int branch = this.branch;
        Unit unit = Unit.INSTANCE;
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;

        switch (branch) {
            case 0:
                // Both cases do the same thing; the copy carries the branch, so s picks the work.
                return ((EditsLoader) p(continuation, scope)).s(unit);

            default:
                return ((EditsLoader) p(continuation, scope)).s(unit);
        }
    }

    @Override
    public final Continuation p(Continuation continuation, Object obj) {
        int branch = this.branch;
        String str = this.documentId;
        ThumbnailManager thumbnailManager = this.database;

        switch (branch) {
            case 0:
                // Each call gets its own copy bound to the new continuation, with the same manager
                // and document id.
                return new EditsLoader(thumbnailManager, str, continuation, 0);

            default:
                return new EditsLoader(thumbnailManager, str, continuation, 1);
        }
    }

    @Override
    public final Object s(Object obj) {
        try {
            int branch = this.branch;
            String str = this.documentId;
            ThumbnailManager thumbnailManager = this.database;

            switch (branch) {
                case 0: {
                    o6.M(obj);

                    // The path is the folder documentDir gives for this id on the FileHolder in
                    // the manager's store, joined with the fixed name edits.json; a missing file
                    // counts as no edits.
                    File editsFile = new File(((FileHolder) thumbnailManager.store).documentDir(str), "edits.json");
                    if (!editsFile.exists()) {
                        editsFile = null;
                    }

                    List list = null;

                    if (editsFile != null) {
                        // The whole file is parsed as one JSON array; a malformed array is not
                        // caught here and leaves s through rethrow, unlike failures in single
                        // entries.
                        String json = hu0.S(editsFile);
                        JSONArray jsonArray = new JSONArray(json);

                        IntRangeValue range = dh1.X(
                                0,
                                jsonArray.length()
                        );

                        List edits = new ArrayList();

                        IntRangeIterator iterator = range.iterator();
                        while (iterator.j) {
                            int index = iterator.nextInt();

                            Object parsed;
                            try {
                                // Each element is parsed on its own, so a non-object element or
                                // one that ImageOps.fromJson rejects becomes a FailureResult
                                // instead of stopping the loop.
                                JSONObject item = jsonArray.getJSONObject(index);

                                parsed = ImageOps.fromJson(item);
                            } catch (Throwable t) {
                                parsed = new FailureResult(t);
                            }

                            // Entries that fail to parse are skipped
                            if (parsed instanceof FailureResult) {
                                parsed = null;
                            }

                            EditElement edit = (EditElement) parsed;

                            // Null results, from failure or from fromJson, are skipped, so the
                            // list keeps parsed edits in file order; an array of three whose
                            // second entry fails gives two edits.
                            if (edit != null) {
                                edits.add(edit);
                            }
                        }

                        list = edits;
                    }

                    // Without the file the result is np0.h_2 rather than null, while a file whose
                    // entries all fail gives an empty ArrayList.
                    return list != null ? list : np0.h_2;
                }

                default: {
                    o6.M(obj);

                    PdfThumbnails loader = PdfThumbnails.INSTANCE;

                    // Counts pages in the file that getPdfFile returns for this document id and
                    // boxes the count as an Integer.
                    int count = PdfThumbnails.pageCount(thumbnailManager.getPdfFile(str));

                    return new Integer(count);
                }
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
