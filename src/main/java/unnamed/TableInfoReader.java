package unnamed;

import androidx.sqlite.SQLite;

public final class TableInfoReader {
    public static void execSql(SupportDatabase supportDatabase, String sql) {
        SQLite.execSQL(supportDatabase.connection, sql);
    }
}
