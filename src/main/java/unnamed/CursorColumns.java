package unnamed;

import androidx.room.util.SQLiteStatementUtil;

public final class CursorColumns {
    /** The index of a result column; throws when the query has no such column. */
    public static int columnIndex(DatabaseCursor cursor, String name) {
        return SQLiteStatementUtil.getColumnIndexOrThrow(cursor.statement, name);
    }

    /** Nanoseconds passed since [start]. */
    public static long timeMark(long start) {
        return System.nanoTime() - start;
    }

    public static Object createFailure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
