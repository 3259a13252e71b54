package unnamed;

import androidx.room.util.SQLiteStatementUtil;

public final class o6 {
    /** The index of a result column; throws when the query has no such column. */
    public static int z(DatabaseCursor cursor, String name) {
        return SQLiteStatementUtil.getColumnIndexOrThrow(cursor.statement, name);
    }
}
