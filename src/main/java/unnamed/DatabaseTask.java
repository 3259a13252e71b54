/*
 * Runs one fixed SQL operation keyed by a single string, chosen by mode. The modes load a course
 * by id, clear courseId on documents pointing at a course, list a document's pages in order, load
 * a document by id (two modes), search document ids by title or OCR text, or delete a document.
 * Each database mode takes a wn2 as input, obtains a bo2 for literal SQL text, passes key in, maps
 * the rows to entities or lists and closes the bo2 in finally. Any other mode treats input as a
 * string and combines it with key.
 */
package unnamed;

import com.scanmate.app.core.database.CourseEntity;
import com.scanmate.app.core.database.DocumentEntity;
import com.scanmate.app.core.database.PageEntity;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DatabaseTask implements Function1<Object, Object> {
    /**
     * Chooses the branch in invoke; 0 to 6 are database operations and any other value takes the
     * string-combining default.
     */
    public final int mode;
    /**
     * The value supplied for the ? placeholders (twice in mode 4), and the left operand in the
     * default branch.
     */
    public final String key;

    /**
     * Always selects mode 2, the ordered page listing for the document id in key.
     */
    public DatabaseTask(String key, ApiService apiService) {
        this.mode = 2;
        this.key = key;
    }

    /**
     * The caller picks the mode; values 0 to 6 expect a wn2 as input and all others a String.
     */
    public DatabaseTask(String key, int mode) {
        this.mode = mode;
        this.key = key;
    }

    @Override
    public final Object invoke(Object input) {
        try {
            int mode = this.mode;
            String key = this.key;
            Unit unit = Unit.INSTANCE;

            Object entity;
            switch (mode) {

                case 0: {
                    wn2 db = (wn2) input;

                    // Returns at most one CourseEntity; when no row matches, the result is null
                    // rather than an exception.
                    bo2 statement = db.T("SELECT * FROM courses WHERE id = ?");

                    try {
                        statement.D(1, key);

                        // Column positions are looked up by name before any row is read, so SELECT
                        // * results are mapped without relying on the table's column order.
                        int idColumn = o6.z(statement, "id");
                        int codeColumn = o6.z(statement, "code");
                        int titleColumn = o6.z(statement, "title");
                        int teacherColumn = o6.z(statement, "teacher");
                        int designationColumn = o6.z(statement, "teacherDesignation");
                        int semesterColumn = o6.z(statement, "semester");

                        // Only one CourseEntity is built, when L() is true; otherwise entity is
                        // null.
                        if (statement.L()) {
                            String id = statement.j(idColumn);
                            String code = statement.j(codeColumn);
                            String title = statement.j(titleColumn);

                            // teacher, designation and semester are checked with isNull first so
                            // the entity gets a Java null, while id, code and title are read
                            // without that check.
                            String teacher = statement.isNull(teacherColumn) ? null : statement.j(teacherColumn);
                            String designation = statement.isNull(designationColumn) ? null : statement.j(designationColumn);
                            String semester = statement.isNull(semesterColumn) ? null : statement.j(semesterColumn);

                            entity = new CourseEntity(id, code, title, teacher, designation, semester);
                        } else {
                            entity = null;
                        }
                    } finally {
                        // Closed in finally so the bo2 is released even when a read or the entity
                        // constructor throws.
                        statement.close();
                    }

                    return entity;
                }

                case 1: {
                    wn2 db = (wn2) input;

                    // Detaches documents from the course rather than deleting them: every document
                    // whose courseId equals key gets NULL, and a course with no documents matches
                    // zero rows.
                    bo2 statement = db.T("UPDATE documents SET courseId = NULL WHERE courseId = ?");

                    try {
                        statement.D(1, key);
                        statement.L();

                        // The outcome of the update is not inspected; Unit is returned, and
                        // finally closes the bo2 after the return value is fixed.
                        unit = Unit.INSTANCE;
                        return unit;
                    } finally {
                        statement.close();
                    }
                }

                case 2: {
                    wn2 db = (wn2) input;

                    // ORDER BY position returns pages in ascending position, so list order follows
                    // page order; a document with no pages yields an empty list, not null.
                    bo2 statement = db.T("SELECT * FROM pages WHERE documentId = ? ORDER BY position");

                    try {
                        statement.D(1, key);
                        int idColumn = o6.z(statement, "id");
                        int documentIdColumn = o6.z(statement, "documentId");
                        int positionColumn = o6.z(statement, "position");
                        int originalPathColumn = o6.z(statement, "originalPath");
                        int processedPathColumn = o6.z(statement, "processedPath");
                        int filterColumn = o6.z(statement, "filter");
                        int rotationColumn = o6.z(statement, "rotation");
                        int cropQuadColumn = o6.z(statement, "cropQuad");
                        int ocrTextColumn = o6.z(statement, "ocrText");
                        int ocrLinesColumn = o6.z(statement, "ocrLines");

                        ArrayList pages;
                        for (pages = new ArrayList(); statement.L(); ) {
                            // position and rotation are read as long and narrowed with an int
                            // cast, which keeps only the low 32 bits of out-of-range values. The
                            // filter text is converted by ApiService.parseFilter, and cropQuad,
                            // ocrText and ocrLines become null when the column is NULL.
                            PageEntity page = new PageEntity(
                                    statement.j(idColumn),
                                    statement.j(documentIdColumn),
                                    (int) statement.getLong(positionColumn),
                                    statement.j(originalPathColumn),
                                    statement.j(processedPathColumn),
                                    ApiService.parseFilter(statement.j(filterColumn)),
                                    (int) statement.getLong(rotationColumn),
                                    statement.isNull(cropQuadColumn) ? null : statement.j(cropQuadColumn),
                                    statement.isNull(ocrTextColumn) ? null : statement.j(ocrTextColumn),
                                    statement.isNull(ocrLinesColumn) ? null : statement.j(ocrLinesColumn));
                            pages.add(page);
                        }

                        return pages;
                    } finally {
                        statement.close();
                    }
                }

                case 3: {
                    wn2 db = (wn2) input;

                    // Same document lookup as mode 5; the result is null when no row has this id.
                    bo2 statement = db.T("SELECT * FROM documents WHERE id = ?");

                    try {
                        statement.D(1, key);

                        int idColumn = o6.z(statement, "id");
                        int titleColumn = o6.z(statement, "title");
                        int createdAtColumn = o6.z(statement, "createdAt");
                        int updatedAtColumn = o6.z(statement, "updatedAt");
                        int pageCountColumn = o6.z(statement, "pageCount");
                        int sizeBytesColumn = o6.z(statement, "sizeBytes");
                        int folderIdColumn = o6.z(statement, "folderId");
                        int courseIdColumn = o6.z(statement, "courseId");
                        int typeColumn = o6.z(statement, "type");
                        int kindColumn = o6.z(statement, "kind");
                        int sourcePdfPathColumn = o6.z(statement, "sourcePdfPath");
                        int thumbPathColumn = o6.z(statement, "thumbPath");
                        int examTagColumn = o6.z(statement, "examTag");

                        if (statement.L()) {
                            String id = statement.j(idColumn);
                            String title = statement.j(titleColumn);

                            long createdAt = statement.getLong(createdAtColumn);
                            long updatedAt = statement.getLong(updatedAtColumn);
                            // pageCount is narrowed from long to int by a cast, while createdAt,
                            // updatedAt and sizeBytes stay long.
                            int pageCount = (int) statement.getLong(pageCountColumn);
                            long sizeBytes = statement.getLong(sizeBytesColumn);

                            // folderId, courseId, sourcePdfPath, thumbPath and examTag are
                            // nullable; title, type and kind are read without a NULL check.
                            String folderId = statement.isNull(folderIdColumn) ? null : statement.j(folderIdColumn);
                            String courseId = statement.isNull(courseIdColumn) ? null : statement.j(courseIdColumn);
                            String type = statement.j(typeColumn);

                            String kind = statement.j(kindColumn);
                            String sourcePdfPath = statement.isNull(sourcePdfPathColumn) ? null : statement.j(sourcePdfPathColumn);
                            String thumbPath = statement.isNull(thumbPathColumn) ? null : statement.j(thumbPathColumn);
                            String examTag = statement.isNull(examTagColumn) ? null : statement.j(examTagColumn);

                            entity = new DocumentEntity(id, title, createdAt, updatedAt, pageCount, sizeBytes, folderId, courseId, type, kind, sourcePdfPath, thumbPath, examTag);
                        } else {
                            entity = null;
                        }
                    } finally {
                        statement.close();
                    }

                    return entity;
                }

                case 4: {
                    wn2 db = (wn2) input;

                    // Substring search: '%' || ? || '%' surrounds key with wildcards, so key
                    // "exam" matches a title "Final exam notes". The LEFT JOIN keeps documents
                    // without pages, which can still match on title, and DISTINCT collapses the
                    // one-row-per-page results so each id appears once.
                    String query = "\n        SELECT DISTINCT d.id FROM documents d LEFT JOIN pages p ON p.documentId = d.id\n        WHERE d.title LIKE '%' || ? || '%' OR p.ocrText LIKE '%' || ? || '%'\n        ";
                    bo2 statement = db.T(query);

                    try {
                        // The same key fills both placeholders, one for the title test and one for
                        // the OCR text test.
                        statement.D(1, key);
                        statement.D(2, key);

                        ArrayList ids = new ArrayList();
                        while (statement.L()) {
                            // Column 0 is d.id, the only selected column; the list holds ids in
                            // the order the database returns them and is empty when nothing
                            // matches.
                            String id = statement.j(0);
                            ids.add(id);
                        }

                        return ids;
                    } finally {
                        statement.close();
                    }
                }

                case 5: {
                    wn2 db = (wn2) input;

                    // Same SQL and mapping as mode 3, returning a DocumentEntity or null.
                    bo2 statement = db.T("SELECT * FROM documents WHERE id = ?");

                    Object value;
                    try {
                        statement.D(1, key);

                        int idColumn = o6.z(statement, "id");
                        int titleColumn = o6.z(statement, "title");
                        int createdAtColumn = o6.z(statement, "createdAt");
                        int updatedAtColumn = o6.z(statement, "updatedAt");
                        int pageCountColumn = o6.z(statement, "pageCount");
                        int sizeBytesColumn = o6.z(statement, "sizeBytes");
                        int folderIdColumn = o6.z(statement, "folderId");
                        int courseIdColumn = o6.z(statement, "courseId");
                        int typeColumn = o6.z(statement, "type");
                        int kindColumn = o6.z(statement, "kind");
                        int sourcePdfPathColumn = o6.z(statement, "sourcePdfPath");
                        int thumbPathColumn = o6.z(statement, "thumbPath");
                        int examTagColumn = o6.z(statement, "examTag");

                        if (statement.L()) {
                            String id = statement.j(idColumn);
                            String title = statement.j(titleColumn);

                            long createdAt = statement.getLong(createdAtColumn);
                            long updatedAt = statement.getLong(updatedAtColumn);
                            int pageCount = (int) statement.getLong(pageCountColumn);
                            long sizeBytes = statement.getLong(sizeBytesColumn);

                            String folderId = statement.isNull(folderIdColumn) ? null : statement.j(folderIdColumn);
                            String courseId = statement.isNull(courseIdColumn) ? null : statement.j(courseIdColumn);
                            String type = statement.j(typeColumn);

                            String kind = statement.j(kindColumn);
                            String sourcePdfPath = statement.isNull(sourcePdfPathColumn) ? null : statement.j(sourcePdfPathColumn);
                            String thumbPath = statement.isNull(thumbPathColumn) ? null : statement.j(thumbPathColumn);
                            String examTag = statement.isNull(examTagColumn) ? null : statement.j(examTagColumn);

                            value = new DocumentEntity(id, title, createdAt, updatedAt, pageCount, sizeBytes, folderId, courseId, type, kind, sourcePdfPath, thumbPath, examTag);
                        } else {
                            value = null;
                        }
                    } finally {
                        statement.close();
                    }

                    return value;
                }

                case 6: {
                    wn2 db = (wn2) input;

                    // Removes only the document row whose id is key; an id with no row matches
                    // nothing and still returns Unit.
                    bo2 statement = db.T("DELETE FROM documents WHERE id = ?");

                    try {
                        statement.D(1, key);
                        statement.L();

                        unit = Unit.INSTANCE;
                        return unit;
                    } finally {
                        statement.close();
                    }
                }

                default: {
                    // The default mode treats input as a String rather than a database.
                    String acc = (String) input;

                    // When r23.d0(acc) holds, the longer of acc and key is kept, and ties go to
                    // acc, so key "ab" with acc "xyz" gives "xyz". Otherwise acc is appended,
                    // giving "ab" + "xyz" = "abxyz".
                    if (r23.d0(acc)) {
                        key = acc.length() >= key.length() ? acc : key;
                    } else {
                        key = key + acc;
                    }

                    // Only the local copy of key changes; the field keeps the constructor's value,
                    // so each call starts from the same key.
                    return key;
                }
            }
        } catch (Throwable t) {
            // Every Throwable from any mode, checked exceptions included, leaves invoke as the
            // original object rather than wrapped.
            throw rethrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type variable T is erased and never checked, so the original Throwable
        // is thrown as is; the RuntimeException return type is never produced and only lets
        // callers write throw rethrow(t).
        throw (T) thrown;
    }
}
