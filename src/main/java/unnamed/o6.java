package unnamed;

import androidx.room.util.SQLiteStatementUtil;

import kotlin.ResultKt;

public final class o6 {
    /** The index of a result column; throws when the query has no such column. */
    public static int z(DatabaseCursor cursor, String name) {
        return SQLiteStatementUtil.getColumnIndexOrThrow(cursor.statement, name);
    }

    /** Throws the failure a coroutine was resumed with, if any. */
    public static void M(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
